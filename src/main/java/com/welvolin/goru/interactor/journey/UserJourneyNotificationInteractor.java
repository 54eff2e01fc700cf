/*
 * Declares the operations for scheduling and cancelling user-journey local notifications and for
 * tracking Singapore entry, exit and geofencing, together with twelve request codes numbered 0 to
 * 11.
 */
package com.welvolin.goru.interactor.journey;

import org.threeten.bp.LocalDateTime;

public interface UserJourneyNotificationInteractor {
    /**
     * The codes are distinct integers, so each one can identify a single scheduled notification.
     * scheduleLocalNotification receives one, and unscheduleWithRequestCode cancels by the same
     * value.
     */
    int WELCOME_REQUEST_CODE = 0;
    int WHAT_ON_IN_SG_REQUEST_CODE = 1;
    int LUNCH_REQUEST_CODE = 2;
    int DINNER_REQUEST_CODE = 3;
    int NIGHTLIFE_REQUEST_CODE = 4;
    int INACTIVE_24H_REQUEST_CODE = 5;
    int RAIN_REQUEST_CODE = 6;
    int HAZE_REQUEST_CODE = 7;
    int DINE_BOOKING_REQUEST_CODE = 8;
    int DINE_ACCESS_REQUEST_CODE = 9;
    int THANKYOU_REQUEST_CODE = 10;
    int INACTIVE_6W_REQUEST_CODE = 11;

    void scheduleUserEnterSingapore();
    void scheduleUserExitSingapore();
    LocalDateTime getEnterSingaporeTime();
    void scheduleUserJourney();
    void scheduleRestaurantBooking(LocalDateTime beforeRestaurantTime);
    void accessDineList();
    void scheduleLocalNotification(String title, LocalDateTime dateTime, int requestCode);
    void setupSingaporeGeofence();
    void setupEnterSingapore();
    void setupLeaveSingapore();
    boolean isInSingapore();
    void unscheduleWithRequestCode(int requestCode);
}
