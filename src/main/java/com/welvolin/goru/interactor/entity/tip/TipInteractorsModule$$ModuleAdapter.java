/*
 * Registers the provider behind the TipDetailInteractor key. getBindings adds a provides binding
 * that, once linked, requests the TipDetailInteractorImpl binding and passes its instance to the
 * module's provideTipDetailInteractor method. newModule creates the module, which holds no state,
 * and DataModule is listed as an include so its bindings join the same graph.
 */
package com.welvolin.goru.interactor.entity.tip;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger module adapter that contributes the bindings of TipInteractorsModule.
 */
public final class TipInteractorsModule$$ModuleAdapter extends ModuleAdapter<TipInteractorsModule>
{
    private static final String[] INJECTS = new String[]{ };
    private static final Class<?>[] STATIC_INJECTIONS = new Class[]{ };
    private static final Class<?>[] INCLUDES = new Class[]{DataModule.class, };
    public TipInteractorsModule$$ModuleAdapter()
    {
        // The flags declare no overrides, an incomplete module that may depend on bindings it does
        // not supply, and library mode, matching the @Module annotation.
        super(TipInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public TipInteractorsModule newModule()
    {
        return new TipInteractorsModule();
    }

    @Override
    public void getBindings(BindingsGroup bindings, TipInteractorsModule module)
    {
        bindings.contributeProvidesBinding("com.welvolin.goru.interactor.entity.tip.TipDetailInteractor", new ProvideTipDetailInteractorProvidesAdapter(module));
    }
    public static final  class ProvideTipDetailInteractorProvidesAdapter extends ProvidesBinding<TipDetailInteractor>
        implements Provider<TipDetailInteractor>
    {
        private final TipInteractorsModule module;
        private Binding<TipDetailInteractorImpl> guideDetailInteractor;

        public ProvideTipDetailInteractorProvidesAdapter(TipInteractorsModule module)
        {
            // The true argument makes this binding a singleton, so the linker keeps the first
            // interactor produced and returns it on later lookups.
            super("com.welvolin.goru.interactor.entity.tip.TipDetailInteractor", true, "com.welvolin.goru.interactor.entity.tip.TipInteractorsModule", "provideTipDetailInteractor");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker)
        {
            // This must run before get, since get would throw NullPointerException while the field
            // is still null.
            guideDetailInteractor = (Binding<TipDetailInteractorImpl>)linker.requestBinding("com.welvolin.goru.interactor.entity.tip.TipDetailInteractorImpl", TipInteractorsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
        {
            // The implementation is reported as a get dependency because it arrives as a method
            // argument, not through an injected field.
            getBindings.add(guideDetailInteractor);
        }

        @Override
        public TipDetailInteractor get()
        {
            return module.provideTipDetailInteractor(guideDetailInteractor.get());
        }

    }

}
