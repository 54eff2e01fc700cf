/*
 * Supplies the binding for the TourDetailInteractor key. getBindings registers a provides binding
 * that, after linking, fetches the TourDetailInteractorImpl binding and hands its instance to the
 * module's provideTourDetailInteractor. newModule builds the stateless module, and DataModule is
 * included so its bindings are linked into the same graph.
 */
package com.welvolin.goru.interactor.entity.tour;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger module adapter that contributes the bindings of TourInteractorsModule.
 */
public final class TourInteractorsModule$$ModuleAdapter extends ModuleAdapter<TourInteractorsModule>
{
    private static final String[] INJECTS = new String[]{ };
    private static final Class<?>[] STATIC_INJECTIONS = new Class[]{ };
    private static final Class<?>[] INCLUDES = new Class[]{DataModule.class, };
    public TourInteractorsModule$$ModuleAdapter()
    {
        // These flags mean no overrides, an incomplete module allowed to rely on bindings from
        // elsewhere, and library mode, as the @Module annotation declares.
        super(TourInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public TourInteractorsModule newModule()
    {
        return new TourInteractorsModule();
    }

    @Override
    public void getBindings(BindingsGroup bindings, TourInteractorsModule module)
    {
        bindings.contributeProvidesBinding("com.welvolin.goru.interactor.entity.tour.TourDetailInteractor", new ProvideTourDetailInteractorProvidesAdapter(module));
    }
    public static final  class ProvideTourDetailInteractorProvidesAdapter extends ProvidesBinding<TourDetailInteractor>
        implements Provider<TourDetailInteractor>
    {
        private final TourInteractorsModule module;
        private Binding<TourDetailInteractorImpl> tourDetailInteractor;

        public ProvideTourDetailInteractorProvidesAdapter(TourInteractorsModule module)
        {
            // The true argument marks the result as a singleton, so the linker reuses the first
            // interactor it gets from this binding.
            super("com.welvolin.goru.interactor.entity.tour.TourDetailInteractor", true, "com.welvolin.goru.interactor.entity.tour.TourInteractorsModule", "provideTourDetailInteractor");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker)
        {
            // Until this runs the field is null, so attach must precede get.
            tourDetailInteractor = (Binding<TourDetailInteractorImpl>)linker.requestBinding("com.welvolin.goru.interactor.entity.tour.TourDetailInteractorImpl", TourInteractorsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
        {
            // This is listed as a get dependency because the implementation is a method argument,
            // not an injected field.
            getBindings.add(tourDetailInteractor);
        }

        @Override
        public TourDetailInteractor get()
        {
            return module.provideTourDetailInteractor(tourDetailInteractor.get());
        }

    }

}
