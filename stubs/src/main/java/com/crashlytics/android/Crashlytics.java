// Stand-in for Crashlytics (not served): logException() only writes the throwable to the log
// (tag "Crashlytics"); nothing is sent.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
