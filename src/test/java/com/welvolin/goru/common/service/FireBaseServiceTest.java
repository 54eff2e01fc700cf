/*
 * Delivers push messages as FCM does: an intent with the messaging action starts FireBaseService.
 * The tests then read the notifications it posts and the back stacks they open. Helpshift pushes
 * post nothing. Campaign, contest, entity and figo pushes each post one notification, and a
 * contest push also stores the contest as pending.
 */
package com.welvolin.goru.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.ui.content.hotel.HotelDetailActivity;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages, delivered the way FCM does: an Intent starting the manifest's FireBaseService. */
@RunWith(RobolectricTestRunner.class)
public class FireBaseServiceTest {

  private Application app;
  private ShadowNotificationManager notifications;

  /**
   * Each test reads notifications through the shadow of the application's notification manager.
   */
  @Before public void setUp() {
    app = RuntimeEnvironment.getApplication();
    notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
  }

  /**
   * A push whose origin is helpshift leaves the notification list empty; a campaign push is then
   * posted with its body text and opens ExploreFigoActivity.
   */
  @Test public void helpshiftPushGoesToHelpshiftAndCampaignPushOpensFigo() {
    push(RemoteMessage.KEY_NOTIFICATION_BODY, "New reply", "origin", "helpshift", "issue_id", "1");
    assertEquals(0, notifications.size());

    push(RemoteMessage.KEY_NOTIFICATION_BODY, "Free data at the Gardens",
        "push_type", "campaign_gardenbythebay_june2017", "data", "{}");
    Notification campaign = notifications.getNotification(1);
    assertEquals("Free data at the Gardens", text(campaign));
    assertEquals(ExploreFigoActivity.class.getName(),
        shadowOf(campaign.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test public void contestPushStoresThePendingContestAndNotifies() {
    push(RemoteMessage.KEY_NOTIFICATION_BODY, "Join the challenge",
        "push_type", "contest", "data", "{\"contest_id\":1}");

    // A fresh service instance is injected only to reach the contest interactor and read the
    // stored contest.
    FireBaseService holder = new FireBaseService();
    Injector.obtain(app).inject(holder);
    Contest stored = holder.currentContestInteractor.getLocalContest().toBlocking().first();
    assertEquals(1, stored.getId());
    assertEquals(Contest.Status.PENDING, stored.getContestStatus());
    Notification notification = notifications.getNotification(0);
    assertEquals("Join the challenge", text(notification));
    assertEquals(HomeActivity.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntents()[0].getComponent().getClassName());
  }

  /**
   * The entity's id from the data JSON reaches the detail screen as the "id" extra, with
   * HomeActivity below it.
   */
  @Test public void entityPushOpensTheDetailAboveHome() {
    push(RemoteMessage.KEY_NOTIFICATION_BODY, "A new hotel",
        "push_type", "entity", "data", "{\"entity_id\":101,\"entity_type\":0}");

    Intent[] stack = shadowOf(notifications.getNotification(0).contentIntent).getSavedIntents();
    assertEquals(2, stack.length);
    assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
    assertEquals(HotelDetailActivity.class.getName(), stack[1].getComponent().getClassName());
    assertEquals(101, stack[1].getIntExtra("id", 0));
  }

  /**
   * Without a notification body, a notification is still posted, with no text and a single
   * HomeActivity in its stack.
   */
  @Test public void figoPushWithoutNotificationBodyStillOpensHome() {
    // A data-only message: no notification part at all.
    push("push_type", "figo", "data", "{}");

    Notification notification = notifications.getNotification(0);
    assertNotNull(notification);
    assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
    assertEquals(1, stack.length);
    assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
  }

  /**
   * Turns alternating key and value arguments into intent extras, so the argument count must be
   * even. The service is then created and started, and the main looper is idled to run what it
   * posted.
   */
  private void push(String... keysAndValues) {
    Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
    for (int i = 0; i < keysAndValues.length; i += 2) {
      intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
    }
    Robolectric.buildService(FireBaseService.class, intent).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Returns null rather than failing when the notification has no text extra.
   */
  private static String text(Notification notification) {
    CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    return text == null ? null : text.toString();
  }
}
