// Stand-in for Google Play services common (not served): PendingResult. The stand-ins finish
// their work at once, so every PendingResult already holds its result (see PendingResults).
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void cancel();

    public abstract boolean isCanceled();
}
