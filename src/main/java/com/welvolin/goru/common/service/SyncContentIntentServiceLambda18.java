/*
 * Error callback for an RxJava subscription that passes each received Throwable to
 * SyncContentIntentService.logKeyError. It holds no state, so lambdaFactory$ hands every caller
 * one shared instance.
 */
package com.welvolin.goru.common.service;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda18 implements Action1 {
    private static final SyncContentIntentServiceLambda18 instance = new SyncContentIntentServiceLambda18();

    private SyncContentIntentServiceLambda18() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        SyncContentIntentService.logKeyError((Throwable) obj);
    }
}
