/*
 * Click listener that captures a NearMeActivity and one Entity when it is made. Every click calls
 * the activity's _lambda$updateInfoView$7 with that captured entity and the clicked view, so the
 * entity is fixed at creation and not looked up on click.
 */
package com.welvolin.goru.ui.map;

import android.view.View;

import com.welvolin.goru.data.model.Entity;

final class NearMeActivityLambda8 implements View.OnClickListener {
    private final NearMeActivity activity;
    private final Entity entity;

    private NearMeActivityLambda8(NearMeActivity activity, Entity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    private static View.OnClickListener get$Lambda(NearMeActivity activity, Entity entity) {
        return new NearMeActivityLambda8(activity, entity);
    }

    public static View.OnClickListener lambdaFactory$(NearMeActivity activity, Entity entity) {
        return new NearMeActivityLambda8(activity, entity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$updateInfoView$7(entity, view);
    }
}
