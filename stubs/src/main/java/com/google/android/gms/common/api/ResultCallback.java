// Stand-in for Google Play services common (not served): ResultCallback, told when a
// PendingResult has its result.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
