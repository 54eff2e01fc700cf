// Stand-in for Google Play services common (not served): PendingResults, makes a PendingResult
// that already holds its result (used by the other stand-ins).
package com.google.android.gms.common.api;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            @Override
            public R await() {
                return result;
            }
        };
    }
}
