// Stand-in for Google Play services common (not served): ConnectionResult, the outcome of a
// services check. Written from the app's calls (SUCCESS compared with the availability check's
// result).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
