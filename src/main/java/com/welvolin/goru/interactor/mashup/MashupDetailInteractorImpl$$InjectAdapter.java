/*
 * Dagger binding that builds MashupDetailInteractorImpl and injects its one field, mashupService.
 * attach looks the service up through the linker. getDependencies lists it among member bindings,
 * since the constructor takes no arguments. get constructs an instance, then calls injectMembers.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.api.MashupContentService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MashupDetailInteractorImpl$$InjectAdapter extends Binding<MashupDetailInteractorImpl> implements Provider<MashupDetailInteractorImpl>, MembersInjector<MashupDetailInteractorImpl> {
    private Binding<MashupContentService> mashupService;

    public MashupDetailInteractorImpl$$InjectAdapter() {
        super("com.welvolin.goru.interactor.mashup.MashupDetailInteractorImpl", "members/com.welvolin.goru.interactor.mashup.MashupDetailInteractorImpl", false, MashupDetailInteractorImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key is unqualified, so the default MashupContentService binding is used; this must
        // run before get.
        mashupService = (Binding<MashupContentService>) linker.requestBinding("com.welvolin.goru.data.api.MashupContentService", MashupDetailInteractorImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mashupService);
    }

    @Override
    public MashupDetailInteractorImpl get() {
        MashupDetailInteractorImpl result = new MashupDetailInteractorImpl();
        // Each get call yields a fresh instance with its own init state.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MashupDetailInteractorImpl object) {
        object.mashupService = mashupService.get();
    }

}
