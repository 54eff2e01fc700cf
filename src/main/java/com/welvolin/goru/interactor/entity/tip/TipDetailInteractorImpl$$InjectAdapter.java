/*
 * Builds TipDetailInteractorImpl instances for the injection graph. attach looks up the TipService
 * binding, and getDependencies reports it as a field dependency. get then constructs the object
 * with its no-argument constructor and fills its tipService field. attach must run before get or
 * injectMembers, because the binding field stays null until then.
 */
package com.welvolin.goru.interactor.entity.tip;

import com.welvolin.goru.data.TipService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates TipDetailInteractorImpl and injects its members.
 */
public final class TipDetailInteractorImpl$$InjectAdapter extends Binding<TipDetailInteractorImpl>
    implements Provider<TipDetailInteractorImpl>, MembersInjector<TipDetailInteractorImpl>
{
    private  Binding<TipService> tipService;
    public TipDetailInteractorImpl$$InjectAdapter()
    {
        // The false flag leaves this binding unscoped, so each get call returns a new instance
        // unless an outer binding caches it.
        super("com.welvolin.goru.interactor.entity.tip.TipDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.tip.TipDetailInteractorImpl", false, TipDetailInteractorImpl.class);
    }

    @Override
    public void attach(Linker linker)
    {
        tipService = (Binding<TipService>)linker.requestBinding("com.welvolin.goru.data.TipService", TipDetailInteractorImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(tipService);
    }

    @Override
    public TipDetailInteractorImpl get()
    {
        TipDetailInteractorImpl result = new TipDetailInteractorImpl();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TipDetailInteractorImpl object)
    {
        object.tipService = tipService.get();
    }

}
