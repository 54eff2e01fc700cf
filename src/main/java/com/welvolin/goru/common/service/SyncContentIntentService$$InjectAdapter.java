/*
 * Builds and fills a SyncContentIntentService for Dagger 1's object graph by supplying its twelve
 * injected interactor fields. The Linker calls attach first, which resolves one Binding per field
 * by its fully qualified type key. getDependencies then reports all twelve as members-injection
 * dependencies so the graph can link and validate them. injectMembers copies each binding's
 * current instance into the matching field of the service. get creates a service with the no-arg
 * constructor and then runs that same injection. attach must run before get or injectMembers,
 * because until then every binding field is null and any injection throws a NullPointerException.
 */
package com.welvolin.goru.common.service;

import com.welvolin.goru.interactor.contest.CurrentContestInteractor;
import com.welvolin.goru.interactor.gps.NotificationEntityInteractor;
import com.welvolin.goru.interactor.home.SliderEntityInteractor;
import com.welvolin.goru.interactor.home.WeatherInteractor;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractor;
import com.welvolin.goru.interactor.mashup.MashupListInteractor;
import com.welvolin.goru.interactor.user.BookmarkListInteractor;
import com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor;
import com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractor;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for <code>SyncContentIntentService</code>.
 * This Binding requests and injects all the members injected in <code>SyncContentIntentService</code>.
 */
public final class SyncContentIntentService$$InjectAdapter extends Binding<SyncContentIntentService> implements Provider<SyncContentIntentService>, MembersInjector<SyncContentIntentService>
{
    /**
     * Each field holds the resolved binding for the same-named field of the service, is null until
     * attach runs, and is read only by getDependencies and injectMembers.
     */
    private Binding<BookmarkListInteractor> bookmarkListInteractor;
    private Binding<CurrentContestInteractor> currentContestInteractor;
    private Binding<MashupListInteractor> mashupListInteractor;
    private Binding<NotificationEntityInteractor> notificationEntityInteractor;
    private Binding<SliderEntityInteractor> sliderEntityInteractor;
    private Binding<UpdateFigoUserInfoInteractor> updateFigoUserInfoInteractor;
    private Binding<UpdateFirebaseTokenInteractor> updateFirebaseTokenInteractor;
    private Binding<UpdateUserInfoInteractor> updateUserInfoInteractor;
    private Binding<UserInteractor> userInteractor;
    private Binding<UserJourneyNotificationInteractor> userJourneyNotificationInteractor;
    private Binding<UserJourneyNotificationListInteractor> userJourneyNotificationListInteractor;
    private Binding<WeatherInteractor> weatherInteractor;

    /**
     * Declares which keys this adapter answers to, so the graph can find it both for providing an
     * instance and for injecting an existing one.
     */
    public SyncContentIntentService$$InjectAdapter()
    {
        // The arguments are the provide key (the plain class name), the members key (the same name
        // with a "members/" prefix), false so the binding is not a singleton and each get builds a
        // new service, and the class that requires it.
        super("com.welvolin.goru.common.service.SyncContentIntentService", "members/com.welvolin.goru.common.service.SyncContentIntentService", false, SyncContentIntentService.class);
    }

    /**
     * Looks up one binding per injected field by its type key. The service class is passed as the
     * requester, and this adapter's class loader is passed for loading the requested bindings. The
     * results are unchecked casts, so a key that names the wrong type only fails later, when
     * injectMembers assigns the value.
     */
    @Override
    public void attach(Linker linker)
    {
        // The keys are exact fully qualified names. A renamed or moved interactor class must be
        // matched here, or the lookup finds no binding for that key.
        mashupListInteractor = (Binding<MashupListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.mashup.MashupListInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        bookmarkListInteractor = (Binding<BookmarkListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkListInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        sliderEntityInteractor = (Binding<SliderEntityInteractor>) linker.requestBinding("com.welvolin.goru.interactor.home.SliderEntityInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        weatherInteractor = (Binding<WeatherInteractor>) linker.requestBinding("com.welvolin.goru.interactor.home.WeatherInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        currentContestInteractor = (Binding<CurrentContestInteractor>) linker.requestBinding("com.welvolin.goru.interactor.contest.CurrentContestInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        notificationEntityInteractor = (Binding<NotificationEntityInteractor>) linker.requestBinding("com.welvolin.goru.interactor.gps.NotificationEntityInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        userJourneyNotificationListInteractor = (Binding<UserJourneyNotificationListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        userJourneyNotificationInteractor = (Binding<UserJourneyNotificationInteractor>) linker.requestBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        updateFirebaseTokenInteractor = (Binding<UpdateFirebaseTokenInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        updateFigoUserInfoInteractor = (Binding<UpdateFigoUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor", SyncContentIntentService.class, getClass().getClassLoader());
        updateUserInfoInteractor = (Binding<UpdateUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", SyncContentIntentService.class, getClass().getClassLoader());
    }

    /**
     * All twelve bindings go into injectMembersBindings and none into getBindings, because the
     * service is built with a no-arg constructor and needs no constructor arguments.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // The order matches attach and injectMembers but does not matter here, since these are
        // sets of bindings.
        injectMembersBindings.add(mashupListInteractor);
        injectMembersBindings.add(bookmarkListInteractor);
        injectMembersBindings.add(sliderEntityInteractor);
        injectMembersBindings.add(weatherInteractor);
        injectMembersBindings.add(userInteractor);
        injectMembersBindings.add(currentContestInteractor);
        injectMembersBindings.add(notificationEntityInteractor);
        injectMembersBindings.add(userJourneyNotificationListInteractor);
        injectMembersBindings.add(userJourneyNotificationInteractor);
        injectMembersBindings.add(updateFirebaseTokenInteractor);
        injectMembersBindings.add(updateFigoUserInfoInteractor);
        injectMembersBindings.add(updateUserInfoInteractor);
    }

    /**
     * Builds the service directly and injects it at once, so a caller never sees a service with
     * unset fields.
     */
    @Override
    public SyncContentIntentService get()
    {
        SyncContentIntentService result = new SyncContentIntentService();
        injectMembers(result);
        return result;
    }

    /**
     * Calls get on each binding at injection time, so whether the service shares an interactor
     * instance or gets a new one depends on the scope of that interactor's binding. The service
     * fields are assigned directly, so they must stay visible to this class in the same package.
     */
    @Override
    public void injectMembers(SyncContentIntentService object)
    {
        // The service's onCreate runs this through ObjectGraph.inject, which uses the "members/"
        // key given in the constructor.
        object.mashupListInteractor = mashupListInteractor.get();
        object.bookmarkListInteractor = bookmarkListInteractor.get();
        object.sliderEntityInteractor = sliderEntityInteractor.get();
        object.weatherInteractor = weatherInteractor.get();
        object.userInteractor = userInteractor.get();
        object.currentContestInteractor = currentContestInteractor.get();
        object.notificationEntityInteractor = notificationEntityInteractor.get();
        object.userJourneyNotificationListInteractor = userJourneyNotificationListInteractor.get();
        object.userJourneyNotificationInteractor = userJourneyNotificationInteractor.get();
        object.updateFirebaseTokenInteractor = updateFirebaseTokenInteractor.get();
        object.updateFigoUserInfoInteractor = updateFigoUserInfoInteractor.get();
        object.updateUserInfoInteractor = updateUserInfoInteractor.get();
    }
}
