/*
 * Shared stateless Func1 that passes each event, without a cast, to NearMeActivity's static
 * _lambda$onCreate$2 and returns that method's result.
 */
package com.welvolin.goru.ui.map;

import rx.functions.Func1;

final class NearMeActivityLambda3 implements Func1 {
    private static final NearMeActivityLambda3 instance;

    static {
        instance = new NearMeActivityLambda3();
    }

    private NearMeActivityLambda3() {}

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object event) {
        return NearMeActivity._lambda$onCreate$2(event);
    }
}
