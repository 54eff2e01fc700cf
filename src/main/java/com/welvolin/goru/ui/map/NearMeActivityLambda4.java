/*
 * Action1 bound to one NearMeActivity that casts each event to EntityBookmarkChanged and hands it
 * to the activity's _lambda$onCreate$3. Any other event type fails the cast with
 * ClassCastException.
 */
package com.welvolin.goru.ui.map;

import com.welvolin.goru.data.model.EntityBookmarkChanged;

import rx.functions.Action1;

final class NearMeActivityLambda4 implements Action1 {
    private final NearMeActivity activity;

    private NearMeActivityLambda4(NearMeActivity activity) {
        this.activity = activity;
    }

    private static Action1 get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda4(activity);
    }

    public static Action1 lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda4(activity);
    }

    @Override
    public void call(Object event) {
        this.activity._lambda$onCreate$3((EntityBookmarkChanged) event);
    }
}
