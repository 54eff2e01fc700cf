/*
 * Stateless Func1 that casts its argument to a List and returns the result of NearMeActivity's
 * static _lambda$getEntities$10 for it. One shared instance serves every caller.
 */
package com.welvolin.goru.ui.map;

import java.util.List;

import rx.functions.Func1;

final class NearMeActivityLambda11 implements Func1 {
    private static final NearMeActivityLambda11 instance;

    static {
        instance = new NearMeActivityLambda11();
    }

    private NearMeActivityLambda11() {}

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object entities) {
        return NearMeActivity._lambda$getEntities$10((List) entities);
    }
}
