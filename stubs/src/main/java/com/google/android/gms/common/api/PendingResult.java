// Stand-in for Google Play services common (not served): PendingResult. The stand-ins finish
// their work at once, so every PendingResult already holds its result (see PendingResults).
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {
    public abstract R await();
}
