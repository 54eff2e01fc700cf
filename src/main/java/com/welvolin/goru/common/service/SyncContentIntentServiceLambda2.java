/*
 * Error callback that logs each Throwable through SyncContentIntentService.logError, tagged with
 * the source string supplied when the adapter was created.
 */
package com.welvolin.goru.common.service;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda2 implements Action1 {
    /**
     * Fixed at construction and passed unchanged with every error, so one adapter serves one
     * source.
     */
    private final String source;

    private SyncContentIntentServiceLambda2(String str) {
        this.source = str;
    }

    private static Action1 get$Lambda(String str) {
        return new SyncContentIntentServiceLambda2(str);
    }

    public static Action1 lambdaFactory$(String str) {
        return new SyncContentIntentServiceLambda2(str);
    }

    @Override
    public void call(Object obj) {
        SyncContentIntentService.logError(this.source, (Throwable) obj);
    }
}
