/*
 * Forwards each List emitted to this RxJava Action1 into processKeyList on the
 * SyncContentIntentService instance captured at construction.
 */
package com.welvolin.goru.common.service;

import java.util.List;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda19 implements Action1 {
    private final SyncContentIntentService service;

    private SyncContentIntentServiceLambda19(SyncContentIntentService syncContentIntentService) {
        this.service = syncContentIntentService;
    }

    private static Action1 get$Lambda(SyncContentIntentService syncContentIntentService) {
        return new SyncContentIntentServiceLambda19(syncContentIntentService);
    }

    /**
     * Returns a fresh adapter on every call, each tied to the service it was created for.
     */
    public static Action1 lambdaFactory$(SyncContentIntentService syncContentIntentService) {
        return new SyncContentIntentServiceLambda19(syncContentIntentService);
    }

    @Override
    public void call(Object obj) {
        // The List is raw, so only the container type is checked here; a non-List item throws
        // ClassCastException.
        this.service.processKeyList((List) obj);
    }
}
