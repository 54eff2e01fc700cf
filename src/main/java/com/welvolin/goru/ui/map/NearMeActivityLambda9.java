/*
 * Func1 bound to one NearMeActivity that casts each value to Integer and returns the result of the
 * activity's _lambda$getEntities$8 for it. A non-Integer value fails the cast.
 */
package com.welvolin.goru.ui.map;

import rx.functions.Func1;

final class NearMeActivityLambda9 implements Func1 {
    private final NearMeActivity activity;

    private NearMeActivityLambda9(NearMeActivity activity) {
        this.activity = activity;
    }

    private static Func1 get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda9(activity);
    }

    public static Func1 lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda9(activity);
    }

    @Override
    public Object call(Object value) {
        return activity._lambda$getEntities$8((Integer) value);
    }
}
