/*
 * Handles geofence transition intents on IntentService's worker thread and shows a notification
 * for each newly entered geofence. onCreate must inject the interactor from the application's
 * object graph before onHandleIntent runs. For each enter transition, every triggering geofence's
 * request id is checked against the interactor's notified items. For an id not yet notified, the
 * cached EntityNotification is looked up on the io scheduler and handled on the main thread. A
 * notification whose date window contains the current time is shown and then recorded as notified;
 * any other notification goes to scheduleTaskToSendNotification.
 */
package com.welvolin.goru.common.gps;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.EntityNotification;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.interactor.gps.NotificationEntityInteractor;
import com.welvolin.goru.ui.home.HomeActivity;

import dagger.ObjectGraph;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class receive the Intent/Broadcast from GeoFence
 * Then, do processing to display push notification
 */
public class GeofenceTransitionsIntentService extends IntentService {
    private static final String TAG = GeofenceTransitionsIntentService.class.getSimpleName();
    @Inject
    NotificationEntityInteractor notificationEntityInteractor;

    ObjectGraph serviceGraph;

    public GeofenceTransitionsIntentService() {
        super(GeofenceTransitionsIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before any intent is handled, because onHandleIntent
        // dereferences notificationEntityInteractor.
        serviceGraph = Injector.obtain(getApplicationContext());
        serviceGraph.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // On an error event no geofence data is read; only the error code is logged.
        if (geofencingEvent.hasError()) {
            Log.e(TAG, "Error: " + geofencingEvent.getErrorCode());
        } else {
            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            // Only enter transitions are handled; exit and dwell transitions fall through with no
            // effect.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                for (Geofence geofence: triggeringGeofences) {
                    // Request ids are notification ids turned into strings, as GpsPushService
                    // builds them.
                    String geofenceId = geofence.getRequestId();
                    // The check runs before the lookup, so an id that was already notified costs
                    // no query.
                    if (!notificationEntityInteractor.isNotifiedItem(geofenceId)) {
                        notificationEntityInteractor.getNotificationById(geofenceId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                // An id with no cached notification is skipped.
                                .filter(entityNotification -> entityNotification != null)
                                .subscribe(entityNotification -> {
                                    // Both bounds are exclusive: with dateFrom 09:00 and dateTo
                                    // 18:00, an entry at 12:00 notifies, while one at exactly
                                    // 09:00 does not.
                                    LocalDateTime now = LocalDateTime.now();
                                    // If now is in between dateFrom and dateTo we send the notification
                                    if (entityNotification.getDateFrom().isBefore(now)
                                            && entityNotification.getDateTo().isAfter(now)) {
                                        sendNotification(entityNotification);
                                    } else {
                                        // ToDo schedule a job/alarm at the day when activity is visible
                                        scheduleTaskToSendNotification(entityNotification);
                                    }
                                }, throwable -> Log.e(TAG, "Notification lookup failed: " + throwable.getMessage()));
                    }
                }
            }
        }
    }

    private void scheduleTaskToSendNotification(EntityNotification entityNotification) {
        LocalDateTime now = LocalDateTime.now();
        if (!DateHelper.isSameDate(now, entityNotification.getDateFrom())) {

        }
    }

    /**
     * Builds a back stack of HomeActivity, topped by the entity's detail screen, so Back from the
     * detail screen leads home.
     */
    private void sendNotification(EntityNotification entityNotification) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        Intent homeIntent = new Intent(this, HomeActivity.class);
        taskStackBuilder.addNextIntent(homeIntent);

        // With a null entity type only the home intent is on the stack, so tapping opens
        // HomeActivity.
        if (entityNotification.getEntityType() != null) {
            Intent notificationIntent = getNotificationIntent(entityNotification.getEntityId(),
                    entityNotification.getEntityType());
            taskStackBuilder.addNextIntent(notificationIntent);
        }

        // The notification id is the request code, so each notification keeps its own pending
        // intent and FLAG_UPDATE_CURRENT only refreshes the extras for the same notification.
        PendingIntent notificationPendingIntent = taskStackBuilder.getPendingIntent(entityNotification.getId(), PendingIntent
                .FLAG_UPDATE_CURRENT);
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(entityNotification.getTitle())
                .setContentText(entityNotification.getPushMessage())
                .setContentIntent(notificationPendingIntent);

        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The entity id doubles as the notification id, so a second notify for the same entity
        // replaces the earlier one instead of stacking.
        manager.notify(entityNotification.getId(), builder.build());
        // Marked only after posting, so the isNotifiedItem check in onHandleIntent skips this id
        // on later entries.
        notificationEntityInteractor.addNotifiedItem(entityNotification);
    }

    /**
     * Returns the detail intent that EntityUtils builds for the given type and id.
     */
    private Intent getNotificationIntent(int entityId, EntityType entityType) {

        // Home intent that starts a new, cleared task; it is not used further
        Intent notificationIntent = new Intent(this, HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent intent = EntityUtils.getDetailIntent(getApplicationContext(), entityType, entityId);

        return intent;
    }
}
