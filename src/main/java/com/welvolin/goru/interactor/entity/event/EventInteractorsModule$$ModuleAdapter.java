/*
 * Registers the event detail binding with the object graph. getBindings contributes one provider
 * keyed by the EventDetailInteractor interface. The provider links to the
 * EventDetailInteractorImpl binding in attach and returns that instance through the module method.
 * attach must run before get, since the dependency field is null until linked.
 */
package com.welvolin.goru.interactor.entity.event;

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
public final class EventInteractorsModule$$ModuleAdapter extends ModuleAdapter<EventInteractorsModule> {

    /**
     * Empty, so no entry-point types or static injections are declared.
     */
    private static final String[] INJECTS = new String[]{
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]{
    };
    private static final Class<?>[] INCLUDES = new Class<?>[]{
            DataModule.class,
    };

    public EventInteractorsModule$$ModuleAdapter() {
        // Flags mirror the module annotation: no overrides, incomplete so EventService may come
        // from other modules, and library true.
        super(EventInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public EventInteractorsModule newModule() {
        return new EventInteractorsModule();
    }

    @Override
    public void getBindings(BindingsGroup map, EventInteractorsModule module) {
        // The key is the interface's fully qualified name, matched against requests for
        // EventDetailInteractor.
        map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.event.EventDetailInteractor", new ProvideEventDetailInteractorProvidesAdapter(module));
    }

    /**
     * A {@code Binding<EventDetailInteractor>} implementation which satisfies
     * Dagger's infrastructure requirements including:
     * <ul>
     * <li>Integrating with other Dagger bindings.</li>
     * <li>Caching the instance in the correct {@link dagger.internal.Scoped scope}.</li>
     * <li>Having correctly ordered dependencies.</li>
     * </ul>
     */
    public static final class ProvideEventDetailInteractorProvidesAdapter extends ProvidesBinding<EventDetailInteractor> implements Provider<EventDetailInteractor> {
        private final EventInteractorsModule module;
        private Binding<EventDetailInteractorImpl> eventDetailInteractor;

        public ProvideEventDetailInteractorProvidesAdapter(EventInteractorsModule module) {
            // Arguments give the key, true for @Singleton scope, and the owning module and method
            // name.
            super("com.welvolin.goru.interactor.entity.event.EventDetailInteractor", true, "com.welvolin.goru.interactor.entity.event.EventInteractorsModule", "provideEventDetailInteractor");
            this.module = module;
            // Library binding, matching library = true on the module.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            eventDetailInteractor = (Binding<EventDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.event.EventDetailInteractorImpl", EventInteractorsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // A provides-method parameter, so it goes into getBindings, not injectMembersBindings.
            getBindings.add(eventDetailInteractor);
        }

        @Override
        public EventDetailInteractor get() {
            // Passes the linked implementation through the module method, which returns it
            // unchanged as the interface.
            return module.provideEventDetailInteractor(eventDetailInteractor.get());
        }
    }
}
