// Stand-in for Google Play services location (not served): Geofence, a circular region with a
// request id, made by Geofence.Builder.
package com.google.android.gms.location;

public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    int getTransitionTypes();

    /** The duration given to the builder in ms; NEVER_EXPIRE (or any negative value) never ends. */
    long getExpirationDuration();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private boolean hasRegion;
        private int transitionTypes;
        private long expirationDuration = NEVER_EXPIRE;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.hasRegion = true;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            return this;
        }

        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (!hasRegion) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            return new SimpleGeofence(requestId, latitude, longitude, radius, transitionTypes,
                    expirationDuration);
        }
    }
}
