// Stand-in for Google Play services common (not served): GoogleApiAvailability. The stand-ins in
// stubs/ provide the services the app uses (location, geofencing, maps), so the check answers
// ConnectionResult.SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
