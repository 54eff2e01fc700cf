// Stand-in for Google Play services location (not served): the geofencing service behind
// LocationServices.GeofencingApi (not a class of the real library). It records each added
// geofence with its PendingIntent, per request id (a new add with the same id replaces the old
// one, as does the real service). There is no system watching the device's position, so
// transitions come from trigger(context, transition, ids...), which plays the system's part: it
// sends each recorded PendingIntent of the given ids once, with the GeofencingEvent extras filled
// in.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeofenceRegistry implements GeofencingApi {
    public static final GeofenceRegistry INSTANCE = new GeofenceRegistry();

    private final Map<String, PendingIntent> entries = new LinkedHashMap<>();

    private GeofenceRegistry() {
    }

    /**
     * Answers SUCCESS at once here; the real service can return an error status, e.g. when
     * location is off or more than 100 geofences are registered.
     */
    @Override
    public synchronized PendingResult<Status> addGeofences(GoogleApiClient client,
                                                           GeofencingRequest request,
                                                           PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            entries.put(geofence.getRequestId(), pendingIntent);
        }
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    /** The PendingIntent recorded for this request id, or null. */
    public synchronized PendingIntent getPendingIntent(String requestId) {
        return entries.get(requestId);
    }

    /** The request ids of all recorded geofences, in the order they were added. */
    public synchronized List<String> getRequestIds() {
        return new ArrayList<>(entries.keySet());
    }

    /** Forgets every geofence. */
    public synchronized void clear() {
        entries.clear();
    }

    /**
     * Sends the transition for the given recorded request ids (ids not recorded are skipped).
     * Returns how many PendingIntents were sent.
     */
    public int trigger(Context context, int transition, String... requestIds) {
        Map<PendingIntent, List<String>> byIntent = new LinkedHashMap<>();
        synchronized (this) {
            for (String id : requestIds) {
                PendingIntent pendingIntent = entries.get(id);
                if (pendingIntent != null) {
                    List<String> ids = byIntent.get(pendingIntent);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        byIntent.put(pendingIntent, ids);
                    }
                    ids.add(id);
                }
            }
        }
        int sent = 0;
        for (Map.Entry<PendingIntent, List<String>> e : byIntent.entrySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
            fillIn.putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, e.getValue().toArray(new String[0]));
            try {
                e.getKey().send(context, 0, fillIn);
                sent++;
            } catch (PendingIntent.CanceledException ex) {
                Log.w("GeofenceRegistry", "geofence PendingIntent canceled", ex);
            }
        }
        return sent;
    }
}
