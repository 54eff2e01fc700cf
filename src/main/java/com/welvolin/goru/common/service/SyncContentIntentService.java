/*
 * Refreshes cached content in the background each time a sync intent is queued. onCreate extends
 * the application graph with a service module and injects the interactors. onHandleIntent then
 * starts independent Rx calls: four mashup sections, the slider, the weather, a Figo plan fetch
 * and, after it, user-journey notifications. When a user is logged in it also starts bookmarks,
 * the joined contest, push-token registration, the OS info update and possibly the Figo token.
 * Every call does its work on the io scheduler and delivers its result on the main thread, where
 * most callbacks only log. The Figo callbacks also write shared static flags in Constant, which
 * later runs read.
 */
package com.welvolin.goru.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.iid.FirebaseInstanceId;
import com.helpshift.Core;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.GoruWeather;
import com.welvolin.goru.data.model.User;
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
import com.welvolin.goru.ui.figo.explore.Constant;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends IntentService, so intents are handled one at a time on a worker thread, and the service
 * stops itself once the queue is empty.
 */
public class SyncContentIntentService extends IntentService
{
    private static final String TAG = SyncContentIntentService.class.getSimpleName();

    /**
     * These fields are package-private so the generated adapter can assign them. They are null
     * until onCreate has injected them.
     */
    @Inject MashupListInteractor mashupListInteractor;
    @Inject BookmarkListInteractor bookmarkListInteractor;
    @Inject SliderEntityInteractor sliderEntityInteractor;
    @Inject WeatherInteractor weatherInteractor;
    @Inject UserInteractor userInteractor;
    @Inject CurrentContestInteractor currentContestInteractor;
    @Inject NotificationEntityInteractor notificationEntityInteractor;
    @Inject UserJourneyNotificationListInteractor userJourneyNotificationListInteractor;
    @Inject UserJourneyNotificationInteractor userJourneyNotificationInteractor;
    @Inject UpdateFirebaseTokenInteractor updateFirebaseTokenInteractor;
    @Inject UpdateFigoUserInfoInteractor updateFigoUserInfoInteractor;
    @Inject UpdateUserInfoInteractor updateUserInfoInteractor;

    /**
     * The per-service graph is built in onCreate and cleared in onDestroy. It is kept only for the
     * life of the service instance.
     */
    ObjectGraph serviceObjectGraph;

    public SyncContentIntentService()
    {
        super("SyncContentIntentService");
    }

    /**
     * Injection has to finish before onHandleIntent runs, because every step there dereferences
     * the injected interactors. The base class calls onCreate before it delivers any intent.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        ObjectGraph appGraph = Injector.obtain(getApplication());

        serviceObjectGraph = appGraph.plus(new SyncContentModule());
        serviceObjectGraph.inject(this);
    }

    @Override
    public void onDestroy()
    {
        // Clearing the graph does not clear the injected fields, which callbacks that are still
        // pending keep using.
        serviceObjectGraph = null;

        super.onDestroy();
    }

    /**
     * Sends an explicit intent to this service. Each call queues one more full sync pass behind
     * any pass that is already running.
     */
    public static void startSyncService(Context context)
    {
        Intent intent = new Intent(context, SyncContentIntentService.class);
        context.startService(intent);

    }

    /**
     * Runs on the worker thread but only subscribes to each call and returns without waiting.
     * Results and errors arrive later through the callbacks on the main thread, after this method
     * has finished. One call failing does not stop the others.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        // Starts one independent subscription per section. The lambdas capture the section so logs
        // name it; for example, a failure in "dine" logs "dine sync failed: " followed by the
        // error message.
        String[] sections = {"home", "golocal", "citytour", "dine"};
        for (String section : sections)
        {
            mashupListInteractor.updateMashupBySection(section)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(mashups -> Log.d(TAG, section + " synced"),
                                           throwable ->
                                           {
                                               mashupSyncFailed(section, throwable);
                                           });
        }

        // The static method references need no instance state, so they only log.
        sliderEntityInteractor.updateSlider()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(SyncContentIntentService::sliderSynced,
                                         SyncContentIntentService::sliderSyncFailed);

        weatherInteractor.updateWeather()
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(SyncContentIntentService::weatherSynced,
                                    SyncContentIntentService::weatherSyncFailed);

        getFigoLogo();

        // Everything in this block needs a logged-in user. Slider, weather, mashups, the Figo
        // plans and user-journey notifications run either way.
        if (userInteractor.isLoggedIn())
        {
            bookmarkListInteractor.updateAllBookmarks()
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(SyncContentIntentService::bookmarkListSynced,
                                             SyncContentIntentService::bookmarkListSyncFailed);

            // Only fetch the joined contest from the server when none is stored locally
            currentContestInteractor.getLocalContest()
                                    .filter(p -> {
                                        return p == null;
                                    })
                                    .flatMap(contest -> {
                                        return currentContestInteractor.getJoinedContestFromServer();
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(contest -> {
                                        // The server result is marked JOINED before it is saved,
                                        // so the stored contest carries that status.
                                        contest.setContestStatus(Contest.Status.JOINED);
                                        currentContestInteractor.saveCurrentContest(contest);
                                    }, throwable -> {

                                    });

            // The token is read and handed to Helpshift synchronously on the worker thread, before
            // the asynchronous token upload below is started.
            String firebaseToken = FirebaseInstanceId.getInstance().getToken();
            Core.registerDeviceToken(getApplicationContext(),firebaseToken);
            Log.d(TAG, "send firebase token to helpshift success");

            updateFirebaseTokenInteractor.sendFirebaseToken()
                                         .subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(response ->
                                                    {
                                                        Log.d(TAG, "send firebase token success");
                                                    }, throwable ->
                                                    {
                                                        Log.e(TAG, "send firebase token fail " + throwable.getMessage());
                                                        FirebaseCrash.report(throwable);
                                                    });

            updateUserInfoInteractor.updateOsUser()
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(entities -> {
                                      Log.d(TAG,"update user os success");
                                  }, throwable -> {
                                      Log.e(TAG,"update user os fail " + throwable.getMessage());
                                      FirebaseCrash.report(throwable);
                                  });

            // The static flag makes the Figo token request happen only until it first succeeds.
            // After onFigoTokenReceived sets the flag, later passes skip the request, and a user
            // without a Figo account never triggers it.
            if(!Constant.isSetToken && userInteractor.get() != null && userInteractor.get().getFigoUser() != null) {
                updateFigoUserInfoInteractor.getFigoToken()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(this::onFigoTokenReceived,
                                                       SyncContentIntentService::figoTokenFailed);
            }

        }

        userJourneyNotificationListInteractor.updateUserJourneyNotificationList()
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(this::onUserJourneyNotificationsSynced,
                                                        SyncContentIntentService::userJourneyNotificationsSyncFailed);
    }

    static void mashupSyncFailed(final String section, final Throwable throwable)
    {
        Log.e(TAG, section + " sync failed: " + throwable.getMessage());
    }

    static void sliderSynced(List sliderEntities)
    {
        Log.d(TAG, "Slider synced");
    }

    static void sliderSyncFailed(final Throwable throwable)
    {
        Log.e(TAG, "Slider sync failed: " + throwable.getMessage());
    }

    static void weatherSynced(final GoruWeather goruWeather) { Log.d(TAG, "weather synced"); }

    static void weatherSyncFailed(final Throwable throwable)
    {
        // String.valueOf keeps a null message printing as "null". Unlike the other failure
        // handlers, this one logs at debug level.
        Log.d(TAG,String.valueOf(throwable.getMessage()));
    }

    static void bookmarkListSynced(List bookmarkEntities)
    {
        Log.d(TAG, "Bookmark list synced");
    }

    static void bookmarkListSyncFailed(final Throwable throwable)
    {
        Log.e(TAG, "Bookmark list sync failed: " + throwable.getMessage());
    }

    /**
     * Runs on the main thread. It stores the token on the current user, persists it through the
     * interactor, then passes it to the Despatcher before setting the flag that stops further
     * requests.
     */
    final void onFigoTokenReceived(final String token)
    {
        Log.d(TAG, "get figo token success");
        User user = userInteractor.get();
        user.setFigoToken(token);
        userInteractor.update(user);
        Despatcher.getmDespatcher(getApplicationContext()).updateUserToken(token);
        // The flag is set only after the user and the Despatcher are updated, so a failure earlier
        // in this method leaves it unset and the next sync tries again.
        Constant.isSetToken = true;
        Log.d(TAG,"Updated figo token");
    }

    static void figoTokenFailed(Throwable throwable)
    {
        Log.e(TAG, "get figo token fail " + throwable.getMessage());
        FirebaseCrash.report(throwable);
    }

    /**
     * Scheduling runs only after a successful refresh of the list. If the sync fails, nothing is
     * scheduled in this pass.
     */
    final void onUserJourneyNotificationsSynced(List userJourneyNotifications)
    {
        Log.d(TAG, "User journey synced");

        userJourneyNotificationInteractor.scheduleUserJourney();
    }

    static void userJourneyNotificationsSyncFailed(final Throwable throwable)
    {
        Log.e(TAG, "User journey sync failed: " + throwable.getMessage());
    }

    /**
     * The retailer identifier is set before the fetch so that the request carries it. The
     * Despatcher reports the result through onFigoPlansFetched rather than through an Rx stream.
     */
    private void getFigoLogo()
    {
        Despatcher.getmDespatcher(getApplicationContext()).setRetailerIdentifier("goru");
        Despatcher.getmDespatcher(getApplicationContext()).fetchDataXExtraPlans(SyncContentIntentService::onFigoPlansFetched,"SG","SINGAPORE","true","true","","","SG","SGD");
    }

    /**
     * Only the response code and the list are read; the message, the call id and the request id
     * are ignored.
     */
    static void onFigoPlansFetched(int responseCode, String responseMessage, String mCallUUID, int requestId, ArrayList plansAndTopUpsArrayList)
    {

        // Any code other than 200 leaves imageHash and isEligibleTelco as they were. With 200 and
        // a non-empty list, the first plan's provider image hash is stored and eligibility is set
        // to true. With 200 and a null or empty list, eligibility is set to false and the old hash
        // is kept.
        if(responseCode == 200) {
            if (plansAndTopUpsArrayList != null && plansAndTopUpsArrayList.size() > 0) {
                Constant.imageHash = ((PlansAndTopUps) plansAndTopUpsArrayList.get(0)).getProviderImageHash();
                Constant.isEligibleTelco = true;
            } else {
                Constant.isEligibleTelco = false;
            }
        }
    }
}
