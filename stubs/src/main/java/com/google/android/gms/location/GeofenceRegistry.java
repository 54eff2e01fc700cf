// Stand-in for Google Play services location (not served): the geofencing service behind
// LocationServices.GeofencingApi (not a class of the real library). It records each added
// geofence with its PendingIntent, per request id (a new add with the same id replaces the old
// one, as does the real service). There is no system watching the device's position, so
// transitions come from:
//   - trigger(context, transition, ids...): sends the given transition for the given ids, or
//   - updateLocation(context, location): works out ENTER/EXIT per geofence from the distance to
//     its centre (the first location after an add fires the request's initial trigger).
// Both send each recorded PendingIntent once with the GeofencingEvent extras filled in.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeofenceRegistry implements GeofencingApi {
    private static final String TAG = "GeofenceRegistry";

    public static final GeofenceRegistry INSTANCE = new GeofenceRegistry();

    private static final class Entry {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long expiresAt;
        Boolean inside;

        Entry(Geofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            long duration = geofence.getExpirationDuration();
            this.expiresAt = duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + duration;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<>();

    private GeofenceRegistry() {
    }

    @Override
    public synchronized PendingResult<Status> addGeofences(GoogleApiClient client,
                                                           GeofencingRequest request,
                                                           PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            entries.put(geofence.getRequestId(),
                    new Entry(geofence, pendingIntent, request.getInitialTrigger()));
        }
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    @Override
    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client,
                                                              PendingIntent pendingIntent) {
        Iterator<Entry> it = entries.values().iterator();
        while (it.hasNext()) {
            if (it.next().pendingIntent.equals(pendingIntent)) {
                it.remove();
            }
        }
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    @Override
    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client,
                                                              List<String> requestIds) {
        for (String id : requestIds) {
            entries.remove(id);
        }
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    /** The geofence recorded under this request id, or null. */
    public synchronized Geofence getGeofence(String requestId) {
        Entry entry = entries.get(requestId);
        return entry != null ? entry.geofence : null;
    }

    /** The PendingIntent recorded for this request id, or null. */
    public synchronized PendingIntent getPendingIntent(String requestId) {
        Entry entry = entries.get(requestId);
        return entry != null ? entry.pendingIntent : null;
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
                Entry entry = entries.get(id);
                if (entry != null) {
                    add(byIntent, entry.pendingIntent, id);
                }
            }
        }
        return send(context, transition, null, byIntent);
    }

    /**
     * Compares the location with every recorded, unexpired geofence and sends ENTER or EXIT where
     * the inside/outside state changed and the geofence asked for that transition. The first
     * location a geofence sees fires the request's initial trigger (ENTER if inside, EXIT if
     * outside). Returns how many PendingIntents were sent.
     */
    public int updateLocation(Context context, Location location) {
        Map<PendingIntent, List<String>> enter = new LinkedHashMap<>();
        Map<PendingIntent, List<String>> exit = new LinkedHashMap<>();
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            Iterator<Map.Entry<String, Entry>> it = entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Entry> e = it.next();
                Entry entry = e.getValue();
                if (now > entry.expiresAt) {
                    it.remove();
                    continue;
                }
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        entry.geofence.getLatitude(), entry.geofence.getLongitude(), distance);
                boolean inside = distance[0] <= entry.geofence.getRadius();
                Boolean before = entry.inside;
                entry.inside = inside;
                int types = entry.geofence.getTransitionTypes();
                if (before == null) {
                    if (inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0
                            && (types & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                        add(enter, entry.pendingIntent, e.getKey());
                    } else if (!inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0
                            && (types & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                        add(exit, entry.pendingIntent, e.getKey());
                    }
                } else if (inside && !before && (types & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                    add(enter, entry.pendingIntent, e.getKey());
                } else if (!inside && before && (types & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                    add(exit, entry.pendingIntent, e.getKey());
                }
            }
        }
        return send(context, Geofence.GEOFENCE_TRANSITION_ENTER, location, enter)
                + send(context, Geofence.GEOFENCE_TRANSITION_EXIT, location, exit);
    }

    private static void add(Map<PendingIntent, List<String>> map, PendingIntent pi, String id) {
        List<String> ids = map.get(pi);
        if (ids == null) {
            ids = new ArrayList<>();
            map.put(pi, ids);
        }
        ids.add(id);
    }

    private static int send(Context context, int transition, Location location,
                            Map<PendingIntent, List<String>> byIntent) {
        int sent = 0;
        for (Map.Entry<PendingIntent, List<String>> e : byIntent.entrySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
            fillIn.putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, e.getValue().toArray(new String[0]));
            if (location != null) {
                fillIn.putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            }
            try {
                e.getKey().send(context, 0, fillIn);
                sent++;
            } catch (PendingIntent.CanceledException ex) {
                Log.w(TAG, "geofence PendingIntent canceled", ex);
            }
        }
        return sent;
    }
}
