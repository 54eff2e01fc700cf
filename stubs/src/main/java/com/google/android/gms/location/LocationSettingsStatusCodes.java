// Stand-in for Google Play services location (not served): LocationSettingsStatusCodes, the
// status codes of the location settings check (SUCCESS, RESOLUTION_REQUIRED).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    private LocationSettingsStatusCodes() {
    }
}
