/*
 * Dialog button listener tied to one NearMeActivity. Each click forwards the dialog and the
 * pressed button's which value to the activity's _lambda$onCreate$1. Both factory methods build a
 * new instance per call.
 */
package com.welvolin.goru.ui.map;

import android.content.DialogInterface;

final class NearMeActivityLambda2 implements DialogInterface.OnClickListener {
    private final NearMeActivity activity;

    private NearMeActivityLambda2(NearMeActivity activity) {
        this.activity = activity;
    }

    private static DialogInterface.OnClickListener get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda2(activity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda2(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity._lambda$onCreate$1(dialog, which);
    }
}
