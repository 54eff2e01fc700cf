// Stand-in for Google Play services common (not served): CommonStatusCodes, the status codes a
// Status can carry.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    protected CommonStatusCodes() {
    }
}
