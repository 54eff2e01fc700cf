// Stand-in for Google Play services location (not served): Geofence, a region with a request id,
// made by Geofence.Builder. The stand-in registry sends transitions by request id only, so the
// region itself is not kept.
package com.google.android.gms.location;

public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;

    String getRequestId();

    final class Builder {
        private String requestId;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        /**
         * Unlike here, the real build() throws on unset fields.
         */
        public Geofence build() {
            final String id = requestId;
            return () -> id;
        }
    }
}
