// Stand-in for Google Play services common (not served): PendingResults, makes a PendingResult
// that already holds its result (used by the other stand-ins).
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R extends Result> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            private boolean canceled;

            @Override
            public R await() {
                return result;
            }

            @Override
            public R await(long time, TimeUnit unit) {
                return result;
            }

            @Override
            public void setResultCallback(ResultCallback<? super R> callback) {
                if (!canceled && callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void cancel() {
                canceled = true;
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }
        };
    }
}
