// Stand-in for Google App Indexing (Play services, not served): AppIndex.API names the service for
// a GoogleApiClient; AppIndex.AppIndexApi takes view actions and records nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Object> API = new Api<>();
    public static final AppIndexApi AppIndexApi = new NoOpAppIndexApi();

    private AppIndex() {
    }
}
