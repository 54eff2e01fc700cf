/*
 * Shared stateless error handler that casts each value to Throwable and passes it to
 * NearMeActivity's static _lambda$onMyLocationChange$6. It holds no activity reference.
 */
package com.welvolin.goru.ui.map;

import rx.functions.Action1;

final class NearMeActivityLambda7 implements Action1 {
    private static final NearMeActivityLambda7 instance;

    static {
        instance = new NearMeActivityLambda7();
    }

    private NearMeActivityLambda7() {}

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object error) {
        NearMeActivity._lambda$onMyLocationChange$6((Throwable) error);
    }
}
