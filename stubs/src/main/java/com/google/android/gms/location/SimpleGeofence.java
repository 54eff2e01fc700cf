// Stand-in for Google Play services location (not served): the Geofence that Geofence.Builder
// builds (also used for a triggering geofence whose request id was never registered).
package com.google.android.gms.location;

final class SimpleGeofence implements Geofence {
    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int transitionTypes;
    private final long expirationDuration;

    SimpleGeofence(String requestId, double latitude, double longitude, float radius,
                   int transitionTypes, long expirationDuration) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public int getTransitionTypes() {
        return transitionTypes;
    }

    @Override
    public long getExpirationDuration() {
        return expirationDuration;
    }

    @Override
    public String toString() {
        return "Geofence{id=" + requestId + ", " + latitude + "," + longitude + ", r=" + radius
                + "m, transitions=" + transitionTypes + "}";
    }
}
