package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.api.DealService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DealRedeemInteractorImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting Deal Redeem Interactor Impl's members fields.</li>
 * <li>Has dependencies that should be available on the classpath.</li>
 * </ul>
 */
public final class DealRedeemInteractorImpl$$InjectAdapter extends Binding<DealRedeemInteractorImpl> implements Provider<DealRedeemInteractorImpl>, MembersInjector<DealRedeemInteractorImpl> {

    private Binding<DealService> offerService;

    public DealRedeemInteractorImpl$$InjectAdapter() {
        super("com.welvolin.goru.interactor.entity.deal.DealRedeemInteractorImpl", "members/com.welvolin.goru.interactor.entity.deal.DealRedeemInteractorImpl", false, DealRedeemInteractorImpl.class);
    }

    /**
     * Used internally link bindings/provides methods together.
     */
    @Override
    public void attach(Linker linker) {
        // Resolves the service by its fully qualified type name, so the string must follow any
        // rename of DealService.
        offerService = (Binding<DealService>) linker.requestBinding("com.welvolin.goru.data.api.DealService", DealRedeemInteractorImpl.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies of a given method.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(offerService);
    }

    /**
     * Returns a fully-injected instance of DealRedeemInteractorImpl.
     */
    @Override
    public DealRedeemInteractorImpl get() {
        // Creates the instance and injects its service field before handing it out.
        DealRedeemInteractorImpl result = new DealRedeemInteractorImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance of DealRedeemInteractorImpl.
     */
    @Override
    public void injectMembers(DealRedeemInteractorImpl object) {
        // Fills the package-private field directly, which needs this adapter to stay in the same
        // package.
        object.offerService = offerService.get();
    }

}
