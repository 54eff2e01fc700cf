/*
 * Fetches the entity notification list, caches it, and registers one geofence per notification so
 * that GeofenceTransitionsIntentService starts on entry. Runs are started by intents carrying a
 * daily-alarm flag, and onCreate injects the interactor and location provider before
 * onHandleIntent uses them. The fetch runs on the io scheduler and results are handled on the main
 * thread. A successful result is saved before geofences are built, and a daily run first clears
 * the daily notified items. If the fetch fails, geofences are built from the cached notifications
 * instead.
 */
package com.welvolin.goru.common.gps;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.EntityNotification;
import com.welvolin.goru.interactor.gps.NotificationEntityInteractor;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * GeoFence & Push Notification service
 */
public class GpsPushService extends IntentService {
    private static final String TAG = GpsPushService.class.getSimpleName();
    @Inject
    ReactiveLocationProvider reactiveLocationProvider;
    @Inject
    NotificationEntityInteractor notificationEntityInteractor;
    ObjectGraph serviceGraph;

    public GpsPushService() {
        super(GpsPushService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceGraph = Injector.obtain(getApplicationContext());
        // Injection must precede onHandleIntent, which uses both injected fields.
        serviceGraph.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without extras is ignored, so a run needs at least one extra, such as the
        // alarm flag.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // The daily alarm sets this flag; the one-shot alarm sends it as false.
            boolean dailyAlarm = bundle.getBoolean(PollReceiver.DAILY_ALARM_KEY, false);
            Log.d(TAG, "onHandleIntent");
            notificationEntityInteractor.getEntityList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(notifications -> notificationEntityInteractor.saveEntityNotification(notifications))
                    .subscribe(
                            response -> {
                                // Clearing before the rebuild lets each notification be shown
                                // again on a new day.
                                if (dailyAlarm) {
                                    notificationEntityInteractor.clearDailyNotifiedItems();
                                }
                                buildGeofences(response);
                            },
                            throwable -> {
                                // Fall back to the cached notifications
                                notificationEntityInteractor.getCachedEntityNotification()
                                    .subscribe(entityNotifications -> {
                                                // Runs only when the cache emits; a failed cache
                                                // read is swallowed and no geofences are registered
                                                // on that run.
                                                buildGeofences(entityNotifications);
                                            },
                                            error -> {});
                            }
                    );
        }
    }


    /**
     * Builds one circular, enter-only geofence per notification, keyed by its id, and registers
     * them all through a single pending intent. The ENTER initial trigger makes a device that is
     * already inside a region fire at once.
     */
    private void buildGeofences(List<EntityNotification> notifications) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(Geofence.GEOFENCE_TRANSITION_ENTER);

        List<Geofence> geofences = new ArrayList<Geofence>();
        for (EntityNotification notification : notifications) {
            // For example, a radius of 0.5 gives a 500 m circle; each geofence expires after a
            // day, when the daily alarm registers the set again.
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(String.valueOf(notification.getId()))
                    .setCircularRegion(notification.getLatitude(), notification.getLongitude(),
                            // The radius has to be converted from km to m
                            (float) (notification.getRadius() * 1000))
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                    // One day in milliseconds
                    .setExpirationDuration(86400000L)
                    .build();
            geofences.add(geofence);
        }

        // An empty list registers nothing, since a GeofencingRequest must hold at least one
        // geofence.
        if (geofences.size() != 0) {
            Intent locationIntentService =
                    new Intent(getApplicationContext(), GeofenceTransitionsIntentService.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across runs, so
            // every registration targets the same service intent.
            PendingIntent locationPendingIntent =
                    PendingIntent.getService(GpsPushService.this, 0, locationIntentService, PendingIntent
                            .FLAG_UPDATE_CURRENT);

            builder.addGeofences(geofences);
            GeofencingRequest geofencingRequest = builder.build();

            // Without Play services the request is built but never sent.
            if (locationServicesAvailable()) {
                reactiveLocationProvider.addGeofences(locationPendingIntent, geofencingRequest)
                        .subscribe(
                                status -> {
                                    Log.d(TAG, status.toString());
                                },
                                throwable -> {
                                    // Registration failures are reported to Crashlytics and
                                    // otherwise ignored.
                                    Crashlytics.logException(throwable);
                                }
                        );
            }
        }

    }

    /**
     * True only when Play services reports SUCCESS; any other status, such as missing or outdated,
     * yields false.
     */
    private boolean locationServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }
}
