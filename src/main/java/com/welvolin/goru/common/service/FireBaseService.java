/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications.
 * onMessageReceived hands Helpshift pushes to Helpshift. For other pushes it reads push_type and a
 * JSON string in the data field and picks a branch: a campaign push opens ExploreFigoActivity, and
 * a contest push first caches a pending Contest. Entity and figo pushes open HomeActivity, and an
 * entity push stacks a detail screen on top. The contest, entity and figo branches share
 * sendNotification, which posts under notification ID 0, while the campaign notification uses ID
 * 1.
 */
package com.welvolin.goru.common.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.helpshift.Core;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.persistent.UserCacheStorage;
import com.welvolin.goru.interactor.contest.CurrentContestInteractor;
import com.welvolin.goru.interactor.contest.CurrentContestInteractorImpl;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.home.HomeActivity;

import hugo.weaving.DebugLog;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subjects.PublishSubject;

public class FireBaseService extends FirebaseMessagingService {

    /**
     * Log tag for every Log.d call in this service.
     */
    private final String TAG = "firebase";

    /**
     * Filled by FireBaseService$$InjectAdapter; the contest branch below overwrites it with a new
     * CurrentContestInteractorImpl.
     */
    @Inject
    CurrentContestInteractor currentContestInteractor;

    @Inject
    PublishSubject<Contest> contestPushPublishSubject;

    public FireBaseService() {
    }

    @DebugLog
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        String origin = data.get("origin");
        // Helpshift pushes carry origin equal to helpshift; they go straight to Core.handlePush
        // and skip all handling below. The null check comes first so a missing origin does not
        // throw.
        if(origin != null && origin.equals("helpshift")) {
            Core.handlePush(this,data);
            return;
        }
        // A message with an empty data map is only logged above and produces no notification.
        if (data.keySet().size() > 0) {
            Log.d(TAG, "Data Message Body: " + data);
            // A data-only message has no notification part, and so no text.
            String msg = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
            Log.d(TAG, "Data Message message: " + msg);
            // push_type picks the branch; data holds a JSON object string with the ids each branch
            // needs.
            String pushType = data.get("push_type");
            String strData = data.get("data");
            try {
                // If data is missing, parsing the empty string throws JSONException, which the
                // catch below reports, so no notification is posted for any push type.
                JSONObject dataPayload = new JSONObject(strData != null ? strData : "");
                if("campaign_gardenbythebay_june2017".equals(pushType)){
                    // After this runs, the checks below are still evaluated, but none can match
                    // this same push_type; unknown push types match no branch and show nothing.
                    createCampaignNotification(msg,dataPayload);
                }
                if ("contest".equals(pushType)) {
                    Contest contest = new Contest();
                    // The contest starts as PENDING; contest_id must be present and numeric, or
                    // getInt throws and the catch drops the push.
                    contest.setContestStatus(Contest.Status.PENDING);
                    contest.setId(dataPayload.getInt("contest_id"));
                    currentContestInteractor = new CurrentContestInteractorImpl();
                    // The contest is cached under current_contest before the notification is
                    // posted, so it is saved even if the user never taps the notification.
                    new UserCacheStorage(this,new Gson()).put("current_contest", contest);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    Intent resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK clears any existing task, so HomeActivity becomes
                    // the root when the notification is tapped.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    stackBuilder.addNextIntent(resultIntent);
                    sendNotification(stackBuilder, msg);

                } else if ("entity".equals(pushType)) {
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    Intent resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    stackBuilder.addNextIntent(resultIntent);
                    // Both entity_id and entity_type must be present and numeric; if either is
                    // missing, JSONException is thrown and no notification appears.
                    Integer entityId = dataPayload.getInt("entity_id");
                    EntityType entityType = EntityType.fromInt(dataPayload.getInt("entity_type"));

                    handleEntityPush(msg, getApplicationContext(), stackBuilder, entityId, entityType);
                } else if ("figo".equals(pushType)) {
                    // Builds the same Home-only stack as the contest branch, without caching
                    // anything.
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    Intent resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    stackBuilder.addNextIntent(resultIntent);
                    sendNotification(stackBuilder, msg);
                }

            } catch ( JSONException e) {
                // The stack trace goes to the log and the exception to Firebase crash reporting;
                // the push is otherwise ignored.
                e.printStackTrace();
                FirebaseCrash.report(e);
            }


        }
    }

    /**
     * Opens ExploreFigoActivity on its own rather than through a TaskStackBuilder, so no
     * HomeActivity sits behind it.
     */
    private void createCampaignNotification(String message,JSONObject data) throws JSONException {
        Intent intent = new Intent(this, ExploreFigoActivity.class);
        // Request code 0 and no flags: if a matching PendingIntent already exists, the system
        // returns that one unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Goru")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 1 keeps the campaign notification apart from the ID 0 notification that
        // sendNotification keeps replacing.
        notificationManager.notify(1/* ID of notification */, notificationBuilder.build());
    }

    /**
     * Puts the entity detail intent above HomeActivity, so Back from the detail screen lands on
     * Home; with a null id or type, only Home is in the stack.
     */
    private void handleEntityPush(String message, Context context, TaskStackBuilder stackBuilder, Integer entityId, EntityType entityType) {

        if (entityId != null && entityType != null) {
            Intent intent = EntityUtils.getDetailIntent(context, entityType, entityId);
            stackBuilder.addNextIntent(intent);

            sendNotification(stackBuilder, message);
        } else {
            sendNotification(stackBuilder, message);
        }
    }

    private void sendNotification(TaskStackBuilder stackBuilder, String messageBody) {

        // FLAG_ONE_SHOT lets the intent fire only once; FLAG_UPDATE_CURRENT refreshes an existing
        // matching PendingIntent with the extras of the newest stack.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Goru")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID 0 means each contest, entity or figo push replaces the previous one in the
        // tray instead of adding another notification.
        notificationManager.notify(0/* ID of notification */, notificationBuilder.build());
    }

}
