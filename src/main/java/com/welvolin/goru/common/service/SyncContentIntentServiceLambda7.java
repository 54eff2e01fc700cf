/*
 * Hands each List emitted on an RxJava stream to the static
 * SyncContentIntentService.processMappedList, using one shared stateless instance.
 */
package com.welvolin.goru.common.service;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda7 implements Action1 {
    private static final SyncContentIntentServiceLambda7 instance = new SyncContentIntentServiceLambda7();

    private SyncContentIntentServiceLambda7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The raw List cast checks only the container type, not the type of its elements.
        SyncContentIntentService.processMappedList((List) obj);
    }
}
