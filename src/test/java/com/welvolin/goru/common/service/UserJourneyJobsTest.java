/*
 * Exercises the Singapore geofence and the user-journey notifications end to end under
 * Robolectric. setUp resets the stub server, fills a plain SyncContentIntentService with the app
 * graph's interactors, and refreshes the cached journey list. The first test fires the registered
 * geofence through transition and polls the scheduled alarms through journeyAlarms, which keeps
 * only UserJourneyNotificationService alarms and keys them by request code. The second test
 * schedules directly, replays each alarm with deliver, and inspects the resulting notifications
 * and their contentIntent intent stacks through stack.
 */
package com.welvolin.goru.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceRegistry;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.tour.TourDetailActivity;
import com.welvolin.goru.ui.home.HomeActivity;
import com.welvolin.goru.ui.home.HomeMashupDetailActivity;
import com.welvolin.goru.ui.map.NearMeActivity;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.StubServers;

/** Singapore geofence enter/exit and the user-journey notifications its alarms show. */
@RunWith(RobolectricTestRunner.class)
public class UserJourneyJobsTest {

  private Application app;
  private ShadowAlarmManager alarms;
  private ShadowNotificationManager notifications;
  /**
   * Never started as a service; it only carries the injected interactors that the tests call.
   */
  private SyncContentIntentService holder;

  /**
   * Started once for the class, while setUp resets the server's state before every test.
   */
  @BeforeClass public static void startServers() {
    StubServers.start();
  }

  @Before public void setUp() {
    // Resetting first gives every test the same server data and an empty request record.
    TestUtil.stubAdmin("POST", "/__stub/reset");
    app = RuntimeEnvironment.getApplication();
    alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    holder = new SyncContentIntentService();
    // Injecting through the app graph plus SyncContentModule fills the holder's interactor fields
    // without running any service lifecycle.
    Injector.obtain(app).plus(new SyncContentModule()).inject(holder);
    // The journey list as the content sync caches it.
    assertEquals(11, holder.userJourneyNotificationListInteractor.updateUserJourneyNotificationList()
        .toBlocking().first().size());
  }

  @Test public void enteringSingaporeSchedulesTheJourneyAndLeavingTheThankYou() {
    // The app start registered the Singapore geofence.
    PendingIntent target = GeofenceRegistry.INSTANCE.getPendingIntent("singapore_geofence");
    // The geofence must already be registered, or there would be nothing to trigger.
    assertNotNull(target);
    assertEquals(SingaporeGeofenceIntentService.class.getName(),
        shadowOf(target).getSavedIntent().getComponent().getClassName());

    transition(Geofence.GEOFENCE_TRANSITION_ENTER);
    // Polled because the scheduling finishes after onHandleIntent returns; entering yields six
    // journey alarms, the first under request code 0 and the last under 5.
    TestUtil.waitFor("journey alarms", () -> journeyAlarms().size() == 6);
    assertTrue(holder.userJourneyNotificationInteractor.isInSingapore());
    assertTrue(journeyAlarms().get(0).getStringExtra("data").contains("welcome_msg"));
    assertTrue(journeyAlarms().get(5).getStringExtra("data").contains("not_open_after_24h_arrival"));

    transition(Geofence.GEOFENCE_TRANSITION_EXIT);
    // The thank-you alarm uses request code 10, apart from the entry alarms.
    TestUtil.waitFor("thank-you alarm", () -> journeyAlarms().containsKey(10));
    assertTrue(journeyAlarms().get(10).getStringExtra("data").contains("thanks_visit_sg_msg"));
    assertFalse(holder.userJourneyNotificationInteractor.isInSingapore());
  }

  @Test public void journeyAlarmsShowTheirNotificationsWithDeepLinksOnlyInSingapore() {
    holder.userJourneyNotificationInteractor.scheduleUserEnterSingapore();
    TestUtil.waitFor("journey alarms", () -> journeyAlarms().size() == 6);
    Map<Integer, Intent> scheduled = journeyAlarms();

    // An alarm with request code n shows notification id n+1, so request code 0 gives id 1, 1
    // gives 2, 4 gives 5 and 10 gives 11.
    deliver(scheduled.get(0));
    Notification welcome = notifications.getNotification(1);
    assertEquals("Welcome to Singapore!", welcome.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // Index 1 of the stack is the deep-link target, sitting above the intent at index 0.
    assertEquals(NearMeActivity.class.getName(), stack(welcome)[1].getComponent().getClassName());
    deliver(scheduled.get(1));
    assertEquals(HomeMashupDetailActivity.class.getName(), stack(notifications.getNotification(2))[1].getComponent().getClassName());
    deliver(scheduled.get(2));
    Intent[] lunch = stack(notifications.getNotification(3));
    // The lunch notice has a single-intent stack that opens HomeActivity on its "dine" tab
    // instead.
    assertEquals(1, lunch.length);
    assertEquals(HomeActivity.class.getName(), lunch[0].getComponent().getClassName());
    assertEquals("dine", lunch[0].getStringExtra(HomeActivity.DEFAULT_TAB_NAME_KEY));
    deliver(scheduled.get(4));
    Intent nightlife = stack(notifications.getNotification(5))[1];
    assertEquals(TourDetailActivity.class.getName(), nightlife.getComponent().getClassName());
    assertEquals(902, nightlife.getIntExtra("id", 0));

    // Out of Singapore only the thank-you notice is shown.
    holder.userJourneyNotificationInteractor.scheduleUserExitSingapore();
    // Waiting for the exit scheduling to finish ensures the in-Singapore state has changed before
    // alarm 3 is delivered.
    TestUtil.waitFor("thank-you alarm", () -> journeyAlarms().containsKey(10));
    ((NotificationManager) app.getSystemService(NotificationManager.class)).cancelAll();
    // Cancelling everything first means a null notification 4 can only mean the alarm showed
    // nothing, not that an earlier notice was replaced.
    deliver(scheduled.get(3));
    assertNull(notifications.getNotification(4));
    deliver(journeyAlarms().get(10));
    assertNotNull(notifications.getNotification(11));
  }

  /**
   * Robolectric does not run started services, so the intent the geofence starts is taken back and
   * handled by hand.
   */
  private void transition(int transition) {
    // The trigger returns how many registrations matched, and exactly one is expected.
    assertEquals(1, GeofenceRegistry.INSTANCE.trigger(app, transition, "singapore_geofence"));
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(SingaporeGeofenceIntentService.class.getName(), started.getComponent().getClassName());
    Robolectric.buildIntentService(SingaporeGeofenceIntentService.class, started).create().get()
        .onHandleIntent(started);
  }

  /** The UserJourneyNotificationService alarms by request code: the Intent each would start. */
  private Map<Integer, Intent> journeyAlarms() {
    // A TreeMap keeps the alarms ordered by request code; an alarm that repeats a code replaces
    // the earlier one.
    Map<Integer, Intent> result = new TreeMap<>();
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      Intent intent = shadowOf(alarm.operation).getSavedIntent();
      // Alarms aimed at any other component are left out.
      if (UserJourneyNotificationService.class.getName().equals(intent.getComponent().getClassName())) {
        result.put(shadowOf(alarm.operation).getRequestCode(), intent);
      }
    }
    return result;
  }

  /** Plays the alarm: the system starts the IntentService with the alarm's Intent. */
  private void deliver(Intent intent) {
    Robolectric.buildIntentService(UserJourneyNotificationService.class, intent).create().get()
        .onHandleIntent(intent);
    // Idling the main looper runs work posted by the service, so notifications exist before the
    // caller asserts on them.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Intent[] stack(Notification notification) {
    // The content PendingIntent wraps a whole stack of intents, returned here in launch order.
    return shadowOf(notification.contentIntent).getSavedIntents();
  }
}
