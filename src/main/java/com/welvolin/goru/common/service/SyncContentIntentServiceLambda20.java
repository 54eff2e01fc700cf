/*
 * Stateless error callback: each Throwable reaching this Action1 goes to
 * SyncContentIntentService.logKeyListError. Because it holds no fields, lambdaFactory$ returns the
 * single static instance.
 */
package com.welvolin.goru.common.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda20 implements Action1 {
    private static final SyncContentIntentServiceLambda20 instance = new SyncContentIntentServiceLambda20();

    private SyncContentIntentServiceLambda20() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        SyncContentIntentService.logKeyListError((Throwable) obj);
    }
}
