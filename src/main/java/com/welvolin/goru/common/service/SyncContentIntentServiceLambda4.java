/*
 * Stateless RxJava error callback that hands each Throwable to
 * SyncContentIntentService.logListError; lambdaFactory$ returns the same static instance on every
 * call.
 */
package com.welvolin.goru.common.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda4 implements Action1 {
    private static final SyncContentIntentServiceLambda4 instance = new SyncContentIntentServiceLambda4();

    private SyncContentIntentServiceLambda4() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        SyncContentIntentService.logListError((Throwable) obj);
    }
}
