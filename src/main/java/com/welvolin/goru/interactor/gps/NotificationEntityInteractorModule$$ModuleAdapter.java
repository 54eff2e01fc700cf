/*
 * Exposes NotificationEntityInteractorModule to Dagger 1. The constructor declares the module with
 * no entry points and no static injections, includes DataModule, and marks it incomplete and a
 * library. newModule creates the module instance that is later passed to getBindings. getBindings
 * registers one provides binding keyed by the NotificationEntityInteractor interface. That binding
 * links to the NotificationEntityInteractorImpl binding in attach, reports it as a get dependency,
 * and in get passes the resolved Impl to the module's provider method.
 */
package com.welvolin.goru.interactor.gps;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides access to a {@link dagger.Module @Module}-annotated class. Not intended
 * for direct use by developers. Instead, this type is used to aggregate, validate, and inject
 * {@code Module} instances.
 */
public final class NotificationEntityInteractorModule$$ModuleAdapter extends ModuleAdapter<NotificationEntityInteractorModule> {
    /**
     * Empty because this module lists no entry-point classes of its own.
     */
    private static final String[] INJECTS = new String[] {

    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };
    /**
     * DataModule's bindings join the graph whenever this module is loaded.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[] {
            DataModule.class
    };

    public NotificationEntityInteractorModule$$ModuleAdapter() {
        // complete=false lets bindings this module needs come from other modules without a
        // validation error. library=true stops unused bindings from being reported.
        super(NotificationEntityInteractorModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete=*/false, /*library=*/true);
    }

    /**
     * Returns a newly created {@link dagger.Module @Module} instance.
     */
    @Override
    public NotificationEntityInteractorModule newModule() {
        return new NotificationEntityInteractorModule();
    }

    /**
     * Contributes the provides bindings of the module.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void getBindings(BindingsGroup includes, NotificationEntityInteractorModule module) {
        // The key is the interface's class name, so every request for NotificationEntityInteractor
        // resolves to this adapter.
        includes.contributeProvidesBinding("com.welvolin.goru.interactor.gps.NotificationEntityInteractor", new ProvideNotificationEntityInteractorProvidesAdapter(module));
    }

    /**
     * A {@code {@literal @}Provides}-annotated method that's included in the object graph.
     */
    public static final class ProvideNotificationEntityInteractorProvidesAdapter extends ProvidesBinding<NotificationEntityInteractor> implements Provider<NotificationEntityInteractor> {
        private Binding<NotificationEntityInteractorImpl> notificationEntityInteractor;
        private final NotificationEntityInteractorModule module;

        public ProvideNotificationEntityInteractorProvidesAdapter(NotificationEntityInteractorModule module) {
            // The true flag mirrors @Singleton on the provider method. The module class and method
            // names identify the source of this binding.
            super("com.welvolin.goru.interactor.gps.NotificationEntityInteractor", true, "com.welvolin.goru.interactor.gps.NotificationEntityInteractorModule", "provideNotificationEntityInteractor");
            this.module = module;
            // Matches the module's library flag, so this binding is not reported when nothing uses
            // it.
            setLibrary(true);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void attach(Linker linker) {
            // Requests the Impl by its class-name key, which
            // NotificationEntityInteractorImpl$$InjectAdapter serves.
            notificationEntityInteractor = (Binding<NotificationEntityInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.gps.NotificationEntityInteractorImpl", NotificationEntityInteractorModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // The Impl goes in getBindings because it is an argument of the provider method, not a
            // field of this adapter.
            getBindings.add(notificationEntityInteractor);
        }

        @Override
        public NotificationEntityInteractor get() {
            // Because the binding is flagged singleton, the graph reuses the first result, so one
            // Impl serves all NotificationEntityInteractor requests.
            return module.provideNotificationEntityInteractor(notificationEntityInteractor.get());
        }
    }
}
