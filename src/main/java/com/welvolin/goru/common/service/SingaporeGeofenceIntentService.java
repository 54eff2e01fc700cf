/*
 * Handles geofence intents on the IntentService worker thread, passing each valid enter or exit
 * transition to the journey-notification interactor taken from the application graph.
 */
package com.welvolin.goru.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Receives the Singapore geofence transitions: entering schedules the arrival journey
 * notifications, leaving schedules the thank-you notice.
 */
public class SingaporeGeofenceIntentService extends IntentService {

    private static final String TAG = SingaporeGeofenceIntentService.class.getSimpleName();

    @Inject
    UserJourneyNotificationInteractor userJourneyNotificationInteractor;

    ObjectGraph serviceGraph;

    public SingaporeGeofenceIntentService() {
        super(SingaporeGeofenceIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injector.obtain reaches the graph GoruApplication returns from getSystemService;
        // injecting here, in onCreate, fills the interactor before onHandleIntent runs.
        serviceGraph = Injector.obtain(getApplicationContext());
        serviceGraph.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An event carrying an error code is logged and dropped, so nothing is scheduled for it.
        if (geofencingEvent.hasError()) {
            Log.e(TAG, "Error: " + geofencingEvent.getErrorCode());
            return;
        }

        // A transition other than enter or exit, such as dwell, matches neither branch and does
        // nothing.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            userJourneyNotificationInteractor.scheduleUserEnterSingapore();
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            userJourneyNotificationInteractor.scheduleUserExitSingapore();
        }
    }
}
