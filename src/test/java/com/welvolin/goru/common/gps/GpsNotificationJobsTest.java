/*
 * Follows the GPS notification chain. A boot broadcast schedules a one-shot poll alarm and a daily
 * one. Firing an alarm runs GpsPushService, which registers three geofences and caches their
 * notifications. Entering geofences runs GeofenceTransitionsIntentService, which posts each item
 * once until the daily alarm clears the daily items. The helpers run each service by hand in this
 * order, idling the main looper wherever results are posted there.
 */
package com.welvolin.goru.common.gps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceRegistry;
import com.google.android.gms.location.GeofencingEvent;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.StubServers;

/** GPS notifications: poll alarms → GpsPushService → geofences → GeofenceTransitionsIntentService. */
@RunWith(RobolectricTestRunner.class)
public class GpsNotificationJobsTest {

  /**
   * Runs the Rx work on the test's time, as set up by TestUtil.
   */
  @Rule public final TestRule testTime = TestUtil.rxOnTestTime();

  private Application app;
  private ShadowAlarmManager alarms;
  private ShadowNotificationManager notifications;

  @BeforeClass public static void startServers() {
    StubServers.start();
  }

  @Before public void setUp() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    GeofenceRegistry.INSTANCE.clear();
    app = RuntimeEnvironment.getApplication();
    alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
  }

  @Test public void alarmsFetchGeofencesAndEnterNotifiesEachItemOnceUntilTheDailyAlarm() {
    // The system delivers BOOT_COMPLETED to the manifest's PollReceiver.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Idles the main looper so the receiver has run and its alarms are scheduled before they are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowAlarmManager.ScheduledAlarm oneShot = null;
    ShadowAlarmManager.ScheduledAlarm daily = null;
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      Intent target = shadowOf(alarm.operation).getSavedIntent();
      if (GpsPushService.class.getName().equals(target.getComponent().getClassName())) {
        // The two alarms are told apart by interval: the daily repeating one against any other.
        if (alarm.interval == AlarmManager.INTERVAL_DAY) {
          daily = alarm;
        } else {
          oneShot = alarm;
        }
      }
    }
    assertNotNull("one-shot alarm", oneShot);
    assertNotNull("daily alarm", daily);
    // Each default is the opposite of the expected value, so an intent missing the extra fails the
    // check.
    assertFalse(shadowOf(oneShot.operation).getSavedIntent().getBooleanExtra(PollReceiver.DAILY_ALARM_KEY, true));
    assertEquals(true, shadowOf(daily.operation).getSavedIntent().getBooleanExtra(PollReceiver.DAILY_ALARM_KEY, false));

    runGpsPushService(oneShot);
    // Running the one-shot poll caches three notifications, one per registered geofence.
    assertEquals(3, cachedNotificationCount());

    enter("1", "2");
    Notification first = notifications.getNotification(1);
    assertEquals("Satay time!", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The notification opens a back stack with HomeActivity below RestaurantDetailActivity.
    Intent[] stack = shadowOf(first.contentIntent).getSavedIntents();
    assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
    assertEquals(RestaurantDetailActivity.class.getName(), stack[1].getComponent().getClassName());
    assertNotNull(notifications.getNotification(2));

    // Entering again notifies nothing new.
    ((NotificationManager) app.getSystemService(NotificationManager.class)).cancelAll();
    enter("1", "2");
    assertEquals(0, notifications.size());

    // The daily alarm forgets the daily items (1), not the one-time ones (2).
    runGpsPushService(daily);
    enter("1", "2");
    assertNotNull(notifications.getNotification(1));
    assertNull(notifications.getNotification(2));
  }

  /**
   * An id unknown to the service, sent straight as an enter transition, leaves the notification
   * list empty.
   */
  @Test public void enterOnAnUnknownGeofenceIdPostsNothing() {
    Intent intent = new Intent(app, GeofenceTransitionsIntentService.class)
        .putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER)
        .putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new String[] {"999"});
    runGeofenceService(intent);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, notifications.size());
  }

  /**
   * Clears the registry before firing, so the three ids awaited below come only from this run. The
   * alarm's started service is built and handled by hand, and registration is awaited because it
   * may finish off this thread.
   */
  private void runGpsPushService(ShadowAlarmManager.ScheduledAlarm alarm) {
    GeofenceRegistry.INSTANCE.clear();
    alarms.fireAlarm(alarm);
    Intent started = shadowOf(app).getNextStartedService();
    GpsPushService service = Robolectric.buildIntentService(GpsPushService.class, started).create().get();
    service.onHandleIntent(started);
    TestUtil.waitFor("geofences registered", () -> GeofenceRegistry.INSTANCE.getRequestIds().size() == 3);
    assertEquals(new ArrayList<>(java.util.Arrays.asList("1", "2", "3")), GeofenceRegistry.INSTANCE.getRequestIds());
  }

  private void enter(String... ids) {
    // trigger must report 1, and the service intent it started is checked to carry exactly the ids
    // passed in, in order.
    assertEquals(1, GeofenceRegistry.INSTANCE.trigger(app, Geofence.GEOFENCE_TRANSITION_ENTER, ids));
    Intent started = shadowOf(app).getNextStartedService();
    assertArrayEquals(ids, started.getStringArrayExtra(GeofencingEvent.EXTRA_REQUEST_IDS));
    runGeofenceService(started);
    // The lookups (io scheduler, on this thread here) have posted their results on the main thread.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Builds and creates the service, then calls onHandleIntent directly with the intent, as the
   * system would.
   */
  private void runGeofenceService(Intent intent) {
    GeofenceTransitionsIntentService service =
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, intent).create().get();
    service.onHandleIntent(intent);
  }

  /**
   * A bare service instance is injected only to reach its notification interactor; the cache is
   * read by blocking for its first emission.
   */
  private int cachedNotificationCount() {
    GeofenceTransitionsIntentService holder = new GeofenceTransitionsIntentService();
    Injector.obtain(app).inject(holder);
    List<?> cached = holder.notificationEntityInteractor.getCachedEntityNotification().toBlocking().first();
    return cached.size();
  }
}
