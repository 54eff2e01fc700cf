/*
 * Wraps a BaseDetailActivity as an Action1 error callback for the menu-selection stream. Any
 * emitted Throwable goes straight to the activity's handler.
 */
package com.welvolin.goru.ui.base;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class BaseDetailActivityLambda7 implements Action1 {
    private final BaseDetailActivity activity;

    private BaseDetailActivityLambda7(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    private static Action1 get(BaseDetailActivity baseDetailActivity) {
        return new BaseDetailActivityLambda7(baseDetailActivity);
    }

    public static Action1 lambdaFactory$(BaseDetailActivity baseDetailActivity) {
        return new BaseDetailActivityLambda7(baseDetailActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The raw Action1 delivers Object, so the cast selects the Throwable parameter.
        this.activity._lambda$onOptionsItemSelected$6((Throwable) obj);
    }
}
