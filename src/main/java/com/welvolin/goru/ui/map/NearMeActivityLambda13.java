/*
 * Error callback bound to one NearMeActivity. Each value is cast to Throwable and passed to the
 * activity's _lambda$getEntities$12, so the class can stand where an Action1 error handler is
 * expected.
 */
package com.welvolin.goru.ui.map;

import rx.functions.Action1;

final class NearMeActivityLambda13 implements Action1 {
    private final NearMeActivity activity;

    private NearMeActivityLambda13(NearMeActivity activity) {
        this.activity = activity;
    }

    private static Action1 get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda13(activity);
    }

    public static Action1 lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda13(activity);
    }

    @Override
    public void call(Object error) {
        this.activity._lambda$getEntities$12((Throwable) error);
    }
}
