// Stand-in for Google Play services location (not served): GeofencingRequest, the geofences to
// add.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeofencingRequest {
    public static final int INITIAL_TRIGGER_EXIT = 2;

    private final List<Geofence> geofences;

    GeofencingRequest(List<Geofence> geofences) {
        this.geofences = Collections.unmodifiableList(geofences);
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();

        public Builder addGeofence(Geofence geofence) {
            if (geofence == null) {
                throw new IllegalArgumentException("geofence can't be null.");
            }
            geofences.add(geofence);
            return this;
        }

        public Builder addGeofences(List<Geofence> list) {
            if (list != null) {
                for (Geofence geofence : list) {
                    addGeofence(geofence);
                }
            }
            return this;
        }

        /**
         * The initial trigger is ignored in this stub, unlike the real builder, which keeps it in
         * the request it builds.
         */
        public Builder setInitialTrigger(int initialTrigger) {
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(new ArrayList<>(geofences));
        }
    }
}
