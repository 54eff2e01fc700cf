package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.api.DealService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DealDetailInteractorImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting DealDetailInteractorImpl's members fields.</li>
 * <li>Has dependencies that should be available on the classpath.</li>
 * </ul>
 */
public final class DealDetailInteractorImpl$$InjectAdapter extends Binding<DealDetailInteractorImpl> implements Provider<DealDetailInteractorImpl>, MembersInjector<DealDetailInteractorImpl> {

    private Binding<DealService> dealService;

    public DealDetailInteractorImpl$$InjectAdapter() {
        super("com.welvolin.goru.interactor.entity.deal.DealDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.deal.DealDetailInteractorImpl", false, DealDetailInteractorImpl.class);
    }

    /**
     * Used internally link bindings/provides methods together.
     */
    @Override
    public void attach(Linker linker) {
        // Resolves the service by its fully qualified type name, so renaming or moving DealService
        // needs the same string changed here.
        dealService = (Binding<DealService>) linker.requestBinding("com.welvolin.goru.data.api.DealService", DealDetailInteractorImpl.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies of a given method.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The service is recorded as a members-injection dependency because it is set on a field,
        // not passed to a constructor.
        injectMembersBindings.add(dealService);
    }

    /**
     * Returns a fully-injected instance of DealDetailInteractorImpl.
     */
    @Override
    public DealDetailInteractorImpl get() {
        // Builds the object with its no-argument constructor and then fills its fields before
        // returning it.
        DealDetailInteractorImpl result = new DealDetailInteractorImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance of DealDetailInteractorImpl.
     */
    @Override
    public void injectMembers(DealDetailInteractorImpl object) {
        // Writes the package-private field directly, which is why this adapter sits in the same
        // package as the class.
        object.dealService = dealService.get();
    }

}
