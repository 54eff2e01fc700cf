/*
 * Turns a pushed user-journey message into a system notification. Each intent carries JSON under
 * the "data" extra, which Gson decodes into a UserJourneyNotification. onCreate must run first so
 * that the object graph has injected gson and the interactor. A notification is posted only when
 * the interactor reports that the user is in Singapore or when the message is named
 * thanks_visit_sg_msg. getDeeplinkIntent picks the screen to open above HomeActivity, and the back
 * stack built from both intents is wrapped in a PendingIntent that fires when the notification is
 * tapped.
 */
package com.welvolin.goru.common.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.common.util.MashupUtils;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.DeepLinkInfo;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.data.model.UserJourneyNotification;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor;
import com.welvolin.goru.ui.home.HomeActivity;
import com.welvolin.goru.ui.map.NearMeActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class UserJourneyNotificationService extends IntentService {

    private static final String TAG = UserJourneyNotificationService.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy, so the service holds the graph only while it is
     * alive.
     */
    ObjectGraph objectGraph;

    @Inject
    UserJourneyNotificationInteractor userJourneyNotificationInteractor;

    @Inject
    Gson gson;

    public UserJourneyNotificationService() {
        super("UserJourneyNotificationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here and not in the constructor because the application context is
        // only available once the service has been created.
        objectGraph = Injector.obtain(getApplicationContext());
        objectGraph.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        objectGraph = null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extras and the "data" string must be present. An intent without extras throws
        // NullPointerException here, and a null data string makes Gson return null, so the later
        // calls on the result throw.
        UserJourneyNotification userJourneyNotification = gson.fromJson(intent.getExtras().getString("data"), UserJourneyNotification.class);

        // The name check lets the thank-you message through even outside Singapore; it only runs
        // when the location check is false, and then getName() must not be null.
        if (userJourneyNotificationInteractor.isInSingapore() || userJourneyNotification.getName().equals("thanks_visit_sg_msg")) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Home sits at the bottom of the stack, so pressing back from a deep-linked screen
            // returns there instead of leaving the app.
            Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
            stackBuilder.addNextIntent(homeIntent);
            Intent intent1 = getDeeplinkIntent(getApplicationContext(), userJourneyNotification, homeIntent);
            // A null result opens home alone. For SECTION, getDeeplinkIntent has already put the
            // default_tab_name extra on homeIntent, before the PendingIntent is built.
            if (intent1 != null) {
                stackBuilder.addNextIntent(intent1);
            }
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes it when the same id is posted again.
            PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent(userJourneyNotification.getId(), PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(userJourneyNotification.getTitle())
                    .setContentText(userJourneyNotification.getPushMessage())
                    .setContentIntent(notificationPendingIntent);
            // Auto-cancel removes the notification once it is tapped.
            builder.setAutoCancel(true);
            NotificationManager mNotificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting again with the same id replaces the earlier notification instead of adding a
            // second one.
            mNotificationManager.notify(userJourneyNotification.getId(), builder.build());
        }
    }

    /**
     * Returns the intent for the screen above home, or null when there is none. For SECTION it
     * also adds an extra to the caller's homeIntent.
     */
    private Intent getDeeplinkIntent(Context context, UserJourneyNotification userJourneyNotification, Intent homeIntent) {
        Intent intent = null;
        DeepLinkInfo deepLinkInfo = userJourneyNotification.getDeepLinkInfo();
        // Without a deeplink type, or with a type not listed here, only home opens.
        if (userJourneyNotification.getDeeplinkType() == null) {
            return null;
        }
        switch (userJourneyNotification.getDeeplinkType()) {
            case MAP:
                intent = new Intent(context, NearMeActivity.class);
                break;
            case MASHUP:
                if (deepLinkInfo != null) {
                    // The Mashup holds only the fields the deep link carries; the other two
                    // constructor arguments are left null.
                    Mashup mashup = new Mashup(deepLinkInfo.getMashupId(), deepLinkInfo.getTitle(),
                            null, null, deepLinkInfo.getMashupType(), deepLinkInfo.getHashTag());
                    intent = MashupUtils.from(mashup).getDetailIntent(context);
                }
                break;
            case ENTITY:
                if (deepLinkInfo != null) {
                    intent = EntityUtils.getDetailIntent(context, deepLinkInfo.getEntityType(), Integer.valueOf(deepLinkInfo.getEntityId()));
                }
                break;
            case SECTION:
                if (deepLinkInfo != null) {
                    Log.v(TAG, deepLinkInfo.getSectionName());
                    // SECTION opens no extra screen: the returned intent stays null, and the
                    // section name travels on homeIntent as default_tab_name.
                    homeIntent.putExtra("default_tab_name", deepLinkInfo.getSectionName());
                }
                break;
        }

        return intent;
    }
}
