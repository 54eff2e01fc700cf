/*
 * Measures the straight-line distance between two latitude/longitude pairs with
 * android.location.Location.distanceTo. The result is truncated to whole metres or whole
 * kilometres.
 */
package com.welvolin.goru.common.util;

import android.location.Location;

public class LocationUtils {

    public static int getDistanceInMeters(double fromLat, double fromLng, double toLat, double toLng) {
        Location loc1 = new Location("");
        loc1.setLatitude(fromLat);
        loc1.setLongitude(fromLng);

        Location loc2 = new Location("");
        loc2.setLatitude(toLat);
        loc2.setLongitude(toLng);

        float distanceInMeters = loc1.distanceTo(loc2);

        // The cast drops the fraction: 1999.7 m becomes 1999.
        return (int)distanceInMeters;
    }

    public static int getDistanceInKilometers(double fromLat, double fromLng, double toLat, double toLng) {
        // Built from the already truncated metres: 1999 m gives 1.999, which becomes 1 km, and
        // anything under 1000 m gives 0.
        return (int)(getDistanceInMeters(fromLat, fromLng, toLat, toLng)/1000.0F);
    }
}
