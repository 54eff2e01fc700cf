// Stand-in for Google Play services maps (not served): the web-mercator arithmetic the stand-in
// map uses for its camera (not a class of the real library). A world at zoom z is 256 * 2^z dp
// wide.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class Mercator {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LAT = 85.05112878;

    private Mercator() {
    }

    /** x of the longitude, 0..1 across the world. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** y of the latitude, 0 (north) .. 1 (south). */
    static double y(double latitude) {
        double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
