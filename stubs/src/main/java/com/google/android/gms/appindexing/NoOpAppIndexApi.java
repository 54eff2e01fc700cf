// Stand-in for Google App Indexing (Play services, not served): the AppIndexApi behind
// AppIndex.AppIndexApi; answers SUCCESS and records nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

final class NoOpAppIndexApi implements AppIndexApi {
    @Override
    public PendingResult<Status> start(GoogleApiClient client, Action action) {
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    @Override
    public PendingResult<Status> end(GoogleApiClient client, Action action) {
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }
}
