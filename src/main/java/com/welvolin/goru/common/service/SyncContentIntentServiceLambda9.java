/*
 * Mapping step for an RxJava stream: each Contest item goes to
 * SyncContentIntentService.mapContest, and that method's return value becomes the emitted result.
 * One shared instance serves all callers.
 */
package com.welvolin.goru.common.service;

import com.welvolin.goru.data.model.Contest;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SyncContentIntentServiceLambda9 implements Func1 {
    private static final SyncContentIntentServiceLambda9 instance = new SyncContentIntentServiceLambda9();

    private SyncContentIntentServiceLambda9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Whatever mapContest returns is passed downstream unchanged.
        return SyncContentIntentService.mapContest((Contest) obj);
    }
}
