/*
 * Builds NotificationEntityInteractorImpl objects for the Dagger 1 object graph. attach looks up
 * bindings for the cache storage qualified with the name AppDataCacheStorage and for the GPS
 * notification service. getDependencies reports both as member-injection dependencies, and get
 * creates an instance with the no-argument constructor and fills its two fields through
 * injectMembers. attach must run before get or injectMembers, because both binding fields stay
 * null until then.
 */
package com.welvolin.goru.interactor.gps;

import com.welvolin.goru.data.api.GpsNotificationService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationEntityInteractorImpl$$InjectAdapter
        extends Binding<NotificationEntityInteractorImpl>
        implements Provider<NotificationEntityInteractorImpl>,
        MembersInjector<NotificationEntityInteractorImpl> {
    private Binding<CacheStorage> cacheStorage;
    private Binding<GpsNotificationService> gpsNotificationService;

    public NotificationEntityInteractorImpl$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, so each get call builds a new
        // instance; sharing comes only from a singleton binding that wraps it.
        super("com.welvolin.goru.interactor.gps.NotificationEntityInteractorImpl", "members/com.welvolin.goru.interactor.gps.NotificationEntityInteractorImpl", false, NotificationEntityInteractorImpl.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key string carries the @Named qualifier, so it must match the annotation on the
        // field; change the two together or the linker will not find the binding.
        cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", NotificationEntityInteractorImpl.class, getClass().getClassLoader());
        gpsNotificationService = (Binding<GpsNotificationService>) linker.requestBinding("com.welvolin.goru.data.api.GpsNotificationService", NotificationEntityInteractorImpl.class, getClass().getClassLoader());
    }

    /**
     * Used internally gather the entire dependency graph for a binding.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go in injectMembersBindings rather than getBindings, because they fill fields after
        // construction and are not constructor arguments.
        injectMembersBindings.add(cacheStorage);
        injectMembersBindings.add(gpsNotificationService);
    }

    /**
     * Returns the fully injected instance described by this binding.
     */
    @Override
    public NotificationEntityInteractorImpl get() {
        NotificationEntityInteractorImpl result = new NotificationEntityInteractorImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@literal @}{@link javax.inject.Inject} annotated fields in
     * the specified instance.
     */
    @Override
    public void injectMembers(NotificationEntityInteractorImpl object) {
        // Fields are assigned directly, so they must stay visible to this class (package-private
        // or wider) and keep these names.
        object.cacheStorage = cacheStorage.get();
        object.gpsNotificationService = gpsNotificationService.get();
    }
}
