package com.welvolin.goru.interactor.entity.event;

import com.welvolin.goru.data.api.EventService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<EventDetailInteractorImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting EventDetailInteractorImpl's members fields.</li>
 * <li>Has dependencies that should be available on the classpath.</li>
 * </ul>
 */
public final class EventDetailInteractorImpl$$InjectAdapter extends Binding<EventDetailInteractorImpl> implements Provider<EventDetailInteractorImpl>, MembersInjector<EventDetailInteractorImpl> {

    private Binding<EventService> eventService;

    public EventDetailInteractorImpl$$InjectAdapter() {
        super("com.welvolin.goru.interactor.entity.event.EventDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.event.EventDetailInteractorImpl", false, EventDetailInteractorImpl.class);
    }

    /**
     * Used internally link bindings/provides methods together.
     */
    @Override
    public void attach(Linker linker) {
        // Looks up the event service binding by its fully qualified type name.
        eventService = (Binding<EventService>) linker.requestBinding("com.welvolin.goru.data.api.EventService", EventDetailInteractorImpl.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies of a given method.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventService);
    }

    /**
     * Returns a fully-injected instance of EventDetailInteractorImpl.
     */
    @Override
    public EventDetailInteractorImpl get() {
        EventDetailInteractorImpl result = new EventDetailInteractorImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance of EventDetailInteractorImpl.
     */
    @Override
    public void injectMembers(EventDetailInteractorImpl object) {
        // Sets the package-private field directly, which ties this adapter to the same package.
        object.eventService = eventService.get();
    }

}
