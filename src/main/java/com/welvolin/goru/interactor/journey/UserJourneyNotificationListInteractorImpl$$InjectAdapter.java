/*
 * Dagger binding that creates UserJourneyNotificationListInteractorImpl through its no-argument
 * constructor and then fills its three @Inject fields. attach must run before get or
 * injectMembers, because until then the three Binding fields are null and get() would throw.
 * getDependencies reports the same three bindings to the graph so they can be checked and linked.
 */
package com.welvolin.goru.interactor.journey;

import com.google.gson.Gson;
import com.welvolin.goru.data.api.UserJourneyService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserJourneyNotificationListInteractorImpl$$InjectAdapter extends Binding<UserJourneyNotificationListInteractorImpl> implements Provider<UserJourneyNotificationListInteractorImpl>, MembersInjector<UserJourneyNotificationListInteractorImpl> {
    private Binding<CacheStorage> cacheStorage;
    private Binding<Gson> gson;
    private Binding<UserJourneyService> userJourneyService;

    public UserJourneyNotificationListInteractorImpl$$InjectAdapter() {
        // Arguments are the provide key, the members-injection key, the singleton flag and the
        // class that requires it. With false, every get() builds a new instance unless a module
        // scopes it.
        super("com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractorImpl", "members/com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractorImpl", false, UserJourneyNotificationListInteractorImpl.class);
    }

    public void attach(Linker linker) {
        // The key carries the Named qualifier and must match the field's
        // @Named("AppDataCacheStorage"). A plain CacheStorage key would resolve to a different
        // binding, or to none.
        this.cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", UserJourneyNotificationListInteractorImpl.class, getClass().getClassLoader());
        this.userJourneyService = (Binding<UserJourneyService>) linker.requestBinding("com.welvolin.goru.data.api.UserJourneyService", UserJourneyNotificationListInteractorImpl.class, getClass().getClassLoader());
        this.gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", UserJourneyNotificationListInteractorImpl.class, getClass().getClassLoader());
    }

    /**
     * All three go into injectMembersBindings because they are set as fields after construction.
     * The constructor takes no arguments, so getBindings stays empty.
     */
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.cacheStorage);
        injectMembersBindings.add(this.userJourneyService);
        injectMembersBindings.add(this.gson);
    }

    public UserJourneyNotificationListInteractorImpl get() {
        UserJourneyNotificationListInteractorImpl result = new UserJourneyNotificationListInteractorImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Assigns each field from its linked binding. Each .get() may build a new object, depending on
     * how that dependency is scoped.
     */
    public void injectMembers(UserJourneyNotificationListInteractorImpl object) {
        object.cacheStorage = this.cacheStorage.get();
        object.userJourneyService = this.userJourneyService.get();
        object.gson = this.gson.get();
    }
}
