/*
 * Wraps a BaseDetailActivity as an Action1 that receives a String emitted while handling a menu
 * selection. The string is passed on to the activity.
 */
package com.welvolin.goru.ui.base;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class BaseDetailActivityLambda6 implements Action1 {
    private final BaseDetailActivity activity;

    private BaseDetailActivityLambda6(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    private static Action1 get(BaseDetailActivity baseDetailActivity) {
        return new BaseDetailActivityLambda6(baseDetailActivity);
    }

    public static Action1 lambdaFactory$(BaseDetailActivity baseDetailActivity) {
        return new BaseDetailActivityLambda6(baseDetailActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An emitted item that is not a String throws ClassCastException here.
        this.activity._lambda$onOptionsItemSelected$5((String) obj);
    }
}
