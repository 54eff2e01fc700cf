/*
 * Tracks whether the user is inside a circular geofence registered as singapore_geofence, and
 * schedules local notifications around that visit with AlarmManager. setupSingaporeGeofence
 * registers the fence so that transitions reach SingaporeGeofenceIntentService. The enter time is
 * kept in cache storage, and isInSingapore checks whether it is present. scheduleUserJourney turns
 * that stored time into a series of named notifications, each routed through
 * scheduleLocalNotification, which looks up an enabled definition by name and sets an alarm for
 * UserJourneyNotificationService. Each kind uses a fixed request code, so scheduling it again
 * replaces its earlier alarm and unscheduleWithRequestCode can cancel it.
 */
package com.welvolin.goru.interactor.journey;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.common.service.SingaporeGeofenceIntentService;
import com.welvolin.goru.common.service.UserJourneyNotificationService;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.home.WeatherInteractor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

class UserJourneyNotificationInteractorImpl implements UserJourneyNotificationInteractor {

  private static final String TAG = UserJourneyNotificationInteractorImpl.class.getSimpleName();

  /**
   * The enter time is cached under this key; a stored value means the user is inside, and null
   * means outside.
   */
  private static final String TIME_ENTER_SINGAPORE_KEY = "time_enter_singapore";
  private static final String DINE_LIST_SESSIONS_KEY = "dine_list_sessions";

  @Inject Context context;
  @Inject ReactiveLocationProvider reactiveLocationProvider;
  @Inject UserJourneyNotificationListInteractor userJourneyNotificationListInteractor;
  @Inject Gson gson;
  @Inject @Named("AppDataCacheStorage") CacheStorage cacheStorage;
  @Inject WeatherInteractor weatherInteractor;

  @Override public void setupSingaporeGeofence() {
    GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
    // INITIAL_TRIGGER_EXIT makes the fence report an exit right away if the device is already
    // outside it when the fence is registered.
    builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);

    Geofence geofence = new Geofence.Builder()
        .setRequestId(String.valueOf("singapore_geofence"))
        .setCircularRegion(1.28582, 103.824062, 22000.0F)
        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
        .setExpirationDuration(-1)
        .build();

    Intent intent = new Intent(context, SingaporeGeofenceIntentService.class);
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    builder.addGeofence(geofence);
    GeofencingRequest request = builder.build();

    // The fence is added only when Google Play services report SUCCESS; any other result skips
    // registration.
    if (locationServicesAvailable()) {
      reactiveLocationProvider.addGeofences(pendingIntent, request)
          .subscribe(status -> Log.d(TAG, "Singapore geofence status: " + status.toString())
              , throwable -> {
                Crashlytics.logException(throwable);
              });
    }
  }

  private boolean locationServicesAvailable() {
    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    int result = googleAPI.isGooglePlayServicesAvailable(context);
    return result == ConnectionResult.SUCCESS;
  }

  @Override public void setupEnterSingapore() {
    // Only the first entry is recorded, so repeated enter events keep the original time and the
    // journey schedule stays anchored to the first arrival.
    if (cacheStorage.get(TIME_ENTER_SINGAPORE_KEY, LocalDateTime.class) == null) {
      cacheStorage.put(TIME_ENTER_SINGAPORE_KEY, LocalDateTime.now());
    }
  }

  @Override public void setupLeaveSingapore() {
    cacheStorage.put(TIME_ENTER_SINGAPORE_KEY, null);
  }

  @Override public boolean isInSingapore() {
    return getEnterSingaporeTime() != null;
  }

  @Override public LocalDateTime getEnterSingaporeTime() {
    return cacheStorage.get(TIME_ENTER_SINGAPORE_KEY, LocalDateTime.class);
  }

  @Override public void scheduleLocalNotification(String name, LocalDateTime dateTime, int requestCode) {
    Log.d(TAG, "scheduleLocalNotification name: " + name + " id: " + requestCode);
    LocalDateTime now = LocalDateTime.now();
    // Times already in the past are dropped; a time equal to now still passes, because isAfter is
    // strict.
    if (now.isAfter(dateTime)) {
      return;
    }

    // Only the first definition whose name matches case-insensitively and whose enabled flag is 1
    // is scheduled; if none matches, nothing happens.
    userJourneyNotificationListInteractor.getUserJourneyNotificationList()
        .flatMapIterable(userJourneyNotifications -> userJourneyNotifications)
        .filter(userJourneyNotification -> userJourneyNotification.getName().equalsIgnoreCase(name))
        .filter(userJourneyNotification -> (userJourneyNotification.getEnabled() == 1))
        .take(1)
        .subscribe(userJourneyNotification -> {
          Log.d(TAG, "Found notification name: " + name + " id: " + requestCode);

          AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
          Intent intent = new Intent(context, UserJourneyNotificationService.class);
          intent.putExtra("data", gson.toJson(userJourneyNotification));
          // The request code keeps PendingIntents for different notifications apart. With the same
          // code, FLAG_UPDATE_CURRENT swaps in the new extras and set replaces the earlier alarm.
          PendingIntent alarmIntent = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
          // The local date-time is converted through the system default zone to epoch millis. RTC
          // does not wake a sleeping device, so delivery may wait until the device wakes.
          mgr.set(AlarmManager.RTC, dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarmIntent);
        }, throwable -> Log.e(TAG, "Schedule " + name + " failed: " + throwable.getMessage()));
  }

  @Override public void unscheduleWithRequestCode(int requestCode) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(context, UserJourneyNotificationService.class);
    // PendingIntent matching ignores extras, so this intent without the data extra still finds the
    // alarm created under the same request code.
    PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, 0);
    alarmManager.cancel(pendingIntent);
  }

  @Override public void scheduleRestaurantBooking(LocalDateTime bookingTime) {
    // For example, a booking at 19:00 gives an alarm at 20:00 under request code 8.
    scheduleLocalNotification("after_booking_at_restaurant", bookingTime.plusHours(1), 8);
  }

  @Override public void accessDineList() {
    LocalDateTime now = LocalDateTime.now();
    LocalDateTime nineDinePM = now.withHour(21).withMinute(0).withSecond(0);
    LocalDateTime fourPM = now.withHour(16).withMinute(0).withSecond(0);

    // Calls strictly between 16:00 and 21:00 of the current day are ignored and leave the stored
    // sessions untouched.
    if (now.isAfter(fourPM) && now.isBefore(nineDinePM)) {
      return;
    }

    Type localDatetimeType = new TypeToken<ArrayList<LocalDateTime>>() {
    }.getType();
    List<LocalDateTime> dineSessions = cacheStorage.get(DINE_LIST_SESSIONS_KEY, localDatetimeType);
    if (dineSessions == null) {
      dineSessions = new ArrayList<>();
    }

    dineSessions.add(now);
    // The stored list is capped at the four most recent visits, oldest first. It is saved before
    // filtering, so entries the loop below removes stay in storage.
    if (dineSessions.size() > 4) {
      dineSessions.remove(0);
    }
    cacheStorage.put(DINE_LIST_SESSIONS_KEY, dineSessions);

    Iterator<LocalDateTime> i = dineSessions.iterator();
    while (i.hasNext()) {
      LocalDateTime localDateTime = i.next();
      if (!shouldKeepItem(localDateTime, now)) {
        i.remove();
      }
    }

    // Four kept visits reset the stored list and request a 17:00 notification for today under
    // request code 9; scheduleLocalNotification drops it if 17:00 has already passed.
    if (dineSessions.size() >= 4) {
      cacheStorage.put(DINE_LIST_SESSIONS_KEY, new ArrayList<>());

      LocalDateTime dt = LocalDateTime.now().withHour(17).withMinute(0).withSecond(0);
      scheduleLocalNotification("accessed_dine_list_gte4", dt, 9);
    }
  }

  /**
   * Groups visits into evening windows starting at 21:00. At 21:00 or later, only visits from
   * 21:00 onward today count; before 21:00, visits from any time today or from 21:00 onward
   * yesterday count. For example, at 10:00 a visit at 22:30 yesterday is kept, while one at 20:00
   * yesterday is dropped.
   */
  private boolean shouldKeepItem(LocalDateTime localDateTime, LocalDateTime now) {
    boolean shouldKeep = true;
    if (now.getHour() >= 21) {
      if (localDateTime.getHour() < 21) {
        shouldKeep = false;
      } else if (!DateHelper.isSameDate(localDateTime, now)) {
        shouldKeep = false;
      }
    } else {
      if (localDateTime.getHour() >= 21 && DateHelper.isSameDate(localDateTime, now.minusDays(1))) {
        shouldKeep = true;
      } else if (DateHelper.isSameDate(localDateTime, now)) {
        shouldKeep = true;
      } else {
        shouldKeep = false;
      }
    }
    return shouldKeep;
  }

  @Override public void scheduleUserExitSingapore() {
    if (!isInSingapore()) {
      return;
    }

    // Scheduled a few seconds ahead, so the past-time check does not drop it.
    scheduleLocalNotification("thanks_visit_sg_msg", LocalDateTime.now().plusSeconds(5), 10);
    setupLeaveSingapore();
  }

  @Override public void scheduleUserEnterSingapore() {
    // The enter time must be stored first, because scheduleUserJourney returns early while
    // isInSingapore is false.
    setupEnterSingapore();
    scheduleUserJourney();
  }

  @Override public void scheduleUserJourney() {
    if (!isInSingapore()) {
      return;
    }

    // Every time below is derived from the stored arrival time rather than from now, so calling
    // this again reschedules the same slots, and slots already past are dropped.
    LocalDateTime scheduleTime = cacheStorage.get(TIME_ENTER_SINGAPORE_KEY, LocalDateTime.class);

    {
      scheduleLocalNotification("welcome_msg", scheduleTime.plusSeconds(1), 0);
    }

    {
      scheduleLocalNotification("what_on_in_sg", scheduleTime.plusHours(1), 1);
    }

    {
      // Schedule lunch time to send notification
      scheduleLocalNotification("lunch", getScheduleHour(scheduleTime, 11), 2);
    }

    {
      // Schedule dinner time to send notification
      scheduleLocalNotification("dinner", getScheduleHour(scheduleTime, 17), 3);
    }

    {
      // Schedule nightlife time send notification
      scheduleLocalNotification("nightlife", getScheduleHour(scheduleTime, 20), 4);
    }

    {
      // Schedule notification for 9 AM on the day after arrival
      scheduleLocalNotification("not_open_after_24h_arrival", getScheduleHour(scheduleTime.plusDays(1), 9), 5);
    }

    {
      // Weather notifications one hour before rain or haze between 10:00 and 22:00
      weatherInteractor.getDailyWeather()
          .doOnNext(dailyWeathers -> Log.d(TAG, "Done scheduling weather notifications"))
          .flatMapIterable(dailyWeather -> dailyWeather)
          .filter(dailyWeather -> {
            // An entry at 22:30 still passes, since only the hour is compared.
            if (dailyWeather.getDt().getHour() >= 10 && dailyWeather.getDt().getHour() <= 22) {
              return true;
            } else {
              return false;
            }
          })
          .subscribe(dailyWeather -> {
            int weatherCode = dailyWeather.getWeatherItem().getId();
            // Entries share request code 6 for rain and 7 for haze, so each later matching entry
            // replaces the alarm set by the previous one.
            if (weatherCode >= 500 && weatherCode <= 599) {
              scheduleLocalNotification("rain", dailyWeather.getDt().minusHours(1), 6);
            } else if (weatherCode == 721) {
              scheduleLocalNotification("haze", dailyWeather.getDt().minusHours(1), 7);
            }
          }, throwable -> {

          });
    }
  }

  /**
   * Returns the given hour on the reference date with minutes and seconds zeroed, or the same hour
   * on the next day if that time is before the reference. For example, an arrival at 14:30 gives
   * lunch at 11:00 the next day and dinner at 17:00 the same day.
   */
  private LocalDateTime getScheduleHour(LocalDateTime now, int hour) {
    LocalDateTime timeToSchedule = now.withHour(hour).withMinute(0).withSecond(0);
    if (now.isAfter(timeToSchedule)) {
      timeToSchedule = timeToSchedule.plusDays(1);
    }
    return timeToSchedule;
  }

}
