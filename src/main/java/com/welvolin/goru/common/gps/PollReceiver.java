package com.welvolin.goru.common.gps;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class PollReceiver extends BroadcastReceiver {

    public static final String DAILY_ALARM_KEY = "daily_alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        scheduleAlarms(context);
    }

    /*
    * Sets up alarms which call the service to query for geofence data:
    * a one-shot alarm one second from now, and a daily repeating alarm
    * starting at hour 0 of the current day.
    */
    public static void scheduleAlarms(Context context) {

        // Get the AlarmManager service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Sets an alarm to invoke the service to query for geofences.
        Intent intent = new Intent(context, GpsPushService.class);
        intent.putExtra(DAILY_ALARM_KEY, false);
        // Request code 0 for the one-shot alarm; the daily one uses request code 1, since extras
        // alone don't make pending intents distinct.
        PendingIntent execGpsPushIntent = PendingIntent.getService(context, 0, intent, 0);

        am.set(
                AlarmManager.RTC,
                (LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()) + (1000 * 1),
                execGpsPushIntent
        );


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Start the daily alarm at hour 0 of the current day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent dailyAlarmIntent = new Intent(context, GpsPushService.class);
        dailyAlarmIntent.putExtra(DAILY_ALARM_KEY, true);
        PendingIntent execDailyAlarmIntent = PendingIntent.getService(context, 1, dailyAlarmIntent, 0);
        // RTC does not wake the device, so the alarm is delivered when the device next wakes.
        am.setRepeating(
                AlarmManager.RTC,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                execDailyAlarmIntent
        );
    }

}
