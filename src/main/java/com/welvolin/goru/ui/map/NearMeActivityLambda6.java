/*
 * Action1 tied to one NearMeActivity that takes emitted camera positions, casts each to
 * CameraPosition and passes it to the activity's _lambda$onMyLocationChange$5. Both factories
 * return a fresh instance.
 */
package com.welvolin.goru.ui.map;

import com.google.android.gms.maps.model.CameraPosition;

import rx.functions.Action1;

final class NearMeActivityLambda6 implements Action1 {
    private final NearMeActivity activity;

    private NearMeActivityLambda6(NearMeActivity activity) {
        this.activity = activity;
    }

    private static Action1 get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda6(activity);
    }

    public static Action1 lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda6(activity);
    }

    @Override
    public void call(Object position) {
        this.activity._lambda$onMyLocationChange$5((CameraPosition) position);
    }
}
