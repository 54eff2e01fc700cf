/*
 * Registers the deal interactor bindings with the object graph. getBindings contributes one
 * provider per interface key. Each provider links to its implementation's binding and passes the
 * built implementation through the matching DealInteractorsModule method. A provider's attach must
 * run before its get, because the dependency binding field stays null until the linker fills it.
 * Both providers are flagged singleton, so each interface resolves to one instance per graph.
 */
package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and its resources.
 */
public final class DealInteractorsModule$$ModuleAdapter extends ModuleAdapter<DealInteractorsModule> {

    /**
     * Empty, so this module names no entry-point types and does no static injection.
     */
    private static final String[] INJECTS = new String[]{
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]{
    };
    /**
     * Including DataModule brings its bindings into any graph built with this module.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[]{
            DataModule.class,
    };

    public DealInteractorsModule$$ModuleAdapter() {
        // The flags mirror the module annotation: overrides false, complete false so unresolved
        // keys such as DealService may come from other modules, and library true.
        super(DealInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public DealInteractorsModule newModule() {
        return new DealInteractorsModule();
    }

    @Override
    public void getBindings(BindingsGroup map, DealInteractorsModule module) {
        // Each key is the interface's fully qualified name, which is what requests for that
        // interface are matched against.
        map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.deal.DealDetailInteractor", new ProvideDealDetailInteractorProvidesAdapter(module));
        // The DealRedeemInteractor key is served by the provider named after
        // provideDealBookingInteractor, the module method that returns it.
        map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor", new ProvideDealBookingInteractorProvidesAdapter(module));
    }

    /**
     * A {@code Binding<DealRedeemInteractor>} implementation which satisfies
     * Dagger's infrastructure requirements including:
     * <ul>
     * <li>Integrating with other Dagger bindings.</li>
     * <li>Caching the instance in the correct {@link dagger.internal.Scoped scope}.</li>
     * <li>Having correctly ordered dependencies.</li>
     * </ul>
     */
    public static final class ProvideDealBookingInteractorProvidesAdapter extends ProvidesBinding<DealRedeemInteractor> implements Provider<DealRedeemInteractor> {
        private final DealInteractorsModule module;
        /**
         * Set by attach; null before linking.
         */
        private Binding<DealRedeemInteractorImpl> dealBookingInteractor;

        public ProvideDealBookingInteractorProvidesAdapter(DealInteractorsModule module) {
            // Arguments give the provided key, true for the @Singleton scope, and the owning
            // module class and method name.
            super("com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor", true, "com.welvolin.goru.interactor.entity.deal.DealInteractorsModule", "provideDealBookingInteractor");
            this.module = module;
            // Marks this as a library binding, matching library = true on the module.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            dealBookingInteractor = (Binding<DealRedeemInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.deal.DealRedeemInteractorImpl", DealInteractorsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Added to getBindings rather than injectMembersBindings because the implementation is
            // a method parameter, not an injected field.
            getBindings.add(dealBookingInteractor);
        }

        @Override
        public DealRedeemInteractor get() {
            // Obtains the implementation from its binding and hands it to the module method, which
            // returns it unchanged as the interface.
            return module.provideDealBookingInteractor(dealBookingInteractor.get());
        }
    }

    /**
     * A {@code Binding<DealDetailInteractor>} implementation which satisfies
     * Dagger's infrastructure requirements including:
     * <ul>
     * <li>Integrating with other Dagger bindings.</li>
     * <li>Caching the instance in the correct {@link dagger.internal.Scoped scope}.</li>
     * <li>Having correctly ordered dependencies.</li>
     * </ul>
     */
    public static final class ProvideDealDetailInteractorProvidesAdapter extends ProvidesBinding<DealDetailInteractor> implements Provider<DealDetailInteractor> {
        private final DealInteractorsModule module;
        private Binding<DealDetailInteractorImpl> dealDetailInteractor;

        public ProvideDealDetailInteractorProvidesAdapter(DealInteractorsModule module) {
            super("com.welvolin.goru.interactor.entity.deal.DealDetailInteractor", true, "com.welvolin.goru.interactor.entity.deal.DealInteractorsModule", "provideDealDetailInteractor");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            dealDetailInteractor = (Binding<DealDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.deal.DealDetailInteractorImpl", DealInteractorsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(dealDetailInteractor);
        }

        @Override
        public DealDetailInteractor get() {
            // Same flow as the redeem provider: the DealDetailInteractorImpl from the linked
            // binding is returned as DealDetailInteractor.
            return module.provideDealDetailInteractor(dealDetailInteractor.get());
        }
    }
}
