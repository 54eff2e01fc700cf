// Stand-in for Google Play services location (not served): GeofencingEvent, read from the Intent
// that a geofence transition sends to the registered PendingIntent.
// The stand-in's extras (GeofenceRegistry.trigger puts them in; a test may too):
//   "geofencing_event.transition"  int       Geofence.GEOFENCE_TRANSITION_ENTER / _EXIT
//   "geofencing_event.request_ids" String[]  request ids of the triggering geofences
//   "geofencing_event.error_code"  int       an error code; absent (or -1) means no error
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeofencingEvent {
    public static final String EXTRA_TRANSITION = "geofencing_event.transition";
    public static final String EXTRA_REQUEST_IDS = "geofencing_event.request_ids";
    public static final String EXTRA_ERROR_CODE = "geofencing_event.error_code";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        String[] ids = intent.getStringArrayExtra(EXTRA_REQUEST_IDS);
        List<Geofence> geofences = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                geofences.add(() -> id);
            }
        }
        return new GeofencingEvent(errorCode, transition, Collections.unmodifiableList(geofences));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
