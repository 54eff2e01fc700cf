// Stand-in for Google Play services location (not served): LocationServices, the entry point of
// the geofencing service (GeofenceRegistry).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Object> API = new Api<>("LocationServices.API");
    public static final GeofencingApi GeofencingApi = GeofenceRegistry.INSTANCE;

    private LocationServices() {
    }
}
