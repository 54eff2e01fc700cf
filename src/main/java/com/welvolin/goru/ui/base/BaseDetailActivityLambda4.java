/*
 * Holds a BaseDetailActivity and the Entity it acted on as an RxJava Action1. When the bookmark
 * stream emits a GoruResponse, the activity's handler runs with both that entity and the response.
 */
package com.welvolin.goru.ui.base;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.Entity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class BaseDetailActivityLambda4 implements Action1 {
    private final BaseDetailActivity activity;
    private final Entity entity;

    private BaseDetailActivityLambda4(BaseDetailActivity baseDetailActivity, Entity entity) {
        this.activity = baseDetailActivity;
        this.entity = entity;
    }

    private static Action1 get(BaseDetailActivity baseDetailActivity, Entity entity) {
        return new BaseDetailActivityLambda4(baseDetailActivity, entity);
    }

    /**
     * Callers build the action here; each call returns a new instance holding the two captured
     * values.
     */
    public static Action1 lambdaFactory$(BaseDetailActivity baseDetailActivity, Entity entity) {
        return new BaseDetailActivityLambda4(baseDetailActivity, entity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-GoruResponse item would fail this cast before reaching the activity.
        this.activity._lambda$handleEntityBookmarked$3(this.entity, (GoruResponse) obj);
    }
}
