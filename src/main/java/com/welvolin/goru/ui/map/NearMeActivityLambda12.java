/*
 * Action1 that keeps a NearMeActivity and hands each emitted value, cast to List, to that
 * activity's _lambda$getEntities$11. A non-List value fails the cast with ClassCastException.
 */
package com.welvolin.goru.ui.map;

import java.util.List;

import rx.functions.Action1;

final class NearMeActivityLambda12 implements Action1 {
    private final NearMeActivity activity;

    private NearMeActivityLambda12(NearMeActivity activity) {
        this.activity = activity;
    }

    private static Action1 get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda12(activity);
    }

    public static Action1 lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda12(activity);
    }

    @Override
    public void call(Object entities) {
        this.activity._lambda$getEntities$11((List) entities);
    }
}
