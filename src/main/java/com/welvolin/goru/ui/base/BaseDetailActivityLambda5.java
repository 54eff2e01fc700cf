/*
 * Wraps a BaseDetailActivity as an Action1 error callback. The Throwable that the bookmark stream
 * emits is forwarded to the activity's handler, and no other state is captured.
 */
package com.welvolin.goru.ui.base;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class BaseDetailActivityLambda5 implements Action1 {
    private final BaseDetailActivity activity;

    private BaseDetailActivityLambda5(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    private static Action1 get(BaseDetailActivity baseDetailActivity) {
        return new BaseDetailActivityLambda5(baseDetailActivity);
    }

    public static Action1 lambdaFactory$(BaseDetailActivity baseDetailActivity) {
        return new BaseDetailActivityLambda5(baseDetailActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The raw Action1 delivers Object, so the cast to Throwable is needed to pick the
        // handler's parameter type.
        this.activity._lambda$handleEntityBookmarked$4((Throwable) obj);
    }
}
