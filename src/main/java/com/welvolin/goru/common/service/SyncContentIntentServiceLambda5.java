/*
 * Passes each GoruWeather emitted on an RxJava stream to the static
 * SyncContentIntentService.processWeather. It keeps no state, so one shared instance serves all
 * subscriptions.
 */
package com.welvolin.goru.common.service;

import com.welvolin.goru.data.model.GoruWeather;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SyncContentIntentServiceLambda5 implements Action1 {
    private static final SyncContentIntentServiceLambda5 instance = new SyncContentIntentServiceLambda5();

    private SyncContentIntentServiceLambda5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item of any other type throws ClassCastException at this cast.
        SyncContentIntentService.processWeather((GoruWeather) obj);
    }
}
