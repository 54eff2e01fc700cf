/*
 * Forwards each List emitted on an RxJava stream to the static
 * SyncContentIntentService.processList. It captures nothing, so lambdaFactory$ returns one shared
 * instance.
 */
package com.welvolin.goru.common.service;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda3 implements Action1 {
    private static final SyncContentIntentServiceLambda3 instance = new SyncContentIntentServiceLambda3();

    private SyncContentIntentServiceLambda3() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-List item fails this cast with ClassCastException.
        SyncContentIntentService.processList((List) obj);
    }
}
