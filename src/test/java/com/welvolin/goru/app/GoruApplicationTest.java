/*
 * Checks that application start-up has scheduled GpsPushService polling twice: one alarm without
 * the daily flag and one with it.
 */
package com.welvolin.goru.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import com.welvolin.goru.common.gps.GpsPushService;
import com.welvolin.goru.common.gps.PollReceiver;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class GoruApplicationTest {

  @Test
  public void startSchedulesTheGeofencePollingNowAndDaily() {
    // Robolectric has already created the application, so the alarms from its start-up are
    // scheduled by this point.
    Application app = RuntimeEnvironment.getApplication();
    Set<Boolean> daily = new HashSet<>();
    // Gathers the DAILY_ALARM_KEY extra from each scheduled alarm whose saved intent targets
    // GpsPushService; alarms for other components are ignored.
    for (ShadowAlarmManager.ScheduledAlarm alarm
        : shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
      Intent target = shadowOf(alarm.operation).getSavedIntent();
      if (GpsPushService.class.getName().equals(target.getComponent().getClassName())) {
        daily.add(target.getBooleanExtra(PollReceiver.DAILY_ALARM_KEY, false));
      }
    }
    // Comparing as a set requires at least one alarm of each kind without fixing how many of each
    // there are.
    assertEquals(new HashSet<>(Arrays.asList(false, true)), daily);
  }
}
