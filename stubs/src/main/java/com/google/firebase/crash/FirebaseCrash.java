// Stand-in for Firebase Crash Reporting (not served): report() only writes the throwable to the
// log (tag "FirebaseCrash"); nothing is sent.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        // Only logs here; Firebase Crash Reporting would upload the report.
        Log.w("FirebaseCrash", "report", throwable);
    }
}
