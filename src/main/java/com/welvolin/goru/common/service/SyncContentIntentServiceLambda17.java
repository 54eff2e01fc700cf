/*
 * Adapts an RxJava Action1 callback into a call on one SyncContentIntentService instance: each
 * emitted value is cast to String and handed to that instance's processKey.
 */
package com.welvolin.goru.common.service;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda17 implements Action1 {
    private final SyncContentIntentService service;

    private SyncContentIntentServiceLambda17(SyncContentIntentService syncContentIntentService) {
        this.service = syncContentIntentService;
    }

    private static Action1 get$Lambda(SyncContentIntentService syncContentIntentService) {
        return new SyncContentIntentServiceLambda17(syncContentIntentService);
    }

    /**
     * Each call builds a new adapter bound to the given service, so every subscription keeps its
     * own reference.
     */
    public static Action1 lambdaFactory$(SyncContentIntentService syncContentIntentService) {
        return new SyncContentIntentServiceLambda17(syncContentIntentService);
    }

    @Override
    public void call(Object obj) {
        // A non-String item throws ClassCastException here; null passes the cast and reaches
        // processKey as null.
        this.service.processKey((String) obj);
    }
}
