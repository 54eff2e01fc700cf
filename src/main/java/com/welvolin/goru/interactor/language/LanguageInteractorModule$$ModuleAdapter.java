/*
 * Registers LanguageInteractorModule with Dagger. Its one provides-binding serves
 * CityDataInteractor by taking the linked CityDataInteractorImpl and passing it through
 * provideCityDataInteractor. The constructor flags match the module annotation: incomplete,
 * library, and including DataModule.
 */
package com.welvolin.goru.interactor.language;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LanguageInteractorModule$$ModuleAdapter extends ModuleAdapter<LanguageInteractorModule> {
    /**
     * No entry-point types and no static injections are declared. Only the DataModule include is
     * listed.
     */
    private static final String[] INJECTS = new String[0];
    private static final Class<?>[] INCLUDES = new Class[]{DataModule.class};
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

    public static final class ProvideCityDataInteractorProvidesAdapter extends ProvidesBinding<CityDataInteractor> implements Provider<CityDataInteractor> {
        private Binding<CityDataInteractorImpl> cityDataInteractor;
        private final LanguageInteractorModule module;

        public ProvideCityDataInteractorProvidesAdapter(LanguageInteractorModule module) {
            // true marks the binding as singleton, matching @Singleton on the method. The last two
            // arguments name the module class and method for error messages.
            super("com.welvolin.goru.interactor.language.CityDataInteractor", true, "com.welvolin.goru.interactor.language.LanguageInteractorModule", "provideCityDataInteractor");
            this.module = module;
            // A library binding is not reported as an error when nothing in the graph uses it.
            setLibrary(true);
        }

        public void attach(Linker linker) {
            this.cityDataInteractor = (Binding<CityDataInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.language.CityDataInteractorImpl", LanguageInteractorModule.class, getClass().getClassLoader());
        }

        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // The implementation is a method parameter, so it is a get-binding rather than a
            // members-injection one.
            getBindings.add(this.cityDataInteractor);
        }

        public CityDataInteractor get() {
            return this.module.provideCityDataInteractor(this.cityDataInteractor.get());
        }
    }

    public LanguageInteractorModule$$ModuleAdapter() {
        // Order: module class, injects, static injections, overrides=false, includes,
        // complete=false, library=true.
        super(LanguageInteractorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    public LanguageInteractorModule newModule() {
        return new LanguageInteractorModule();
    }

    public void getBindings(BindingsGroup map, LanguageInteractorModule module) {
        map.contributeProvidesBinding("com.welvolin.goru.interactor.language.CityDataInteractor", new ProvideCityDataInteractorProvidesAdapter(module));
    }
}
