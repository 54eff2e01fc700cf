// Stand-in for Google Play services location (not served): LocationServices, the entry point of
// the geofencing service (GeofenceRegistry).
package com.google.android.gms.location;

public final class LocationServices {
    public static final GeofencingApi GeofencingApi = GeofenceRegistry.INSTANCE;

    private LocationServices() {
    }
}
