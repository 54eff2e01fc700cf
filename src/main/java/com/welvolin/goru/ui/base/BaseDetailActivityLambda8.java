/*
 * Adapts a BaseDetailActivity into a dialog click listener for the share dialog, capturing the
 * text chosen when the listener was built. A click hands that text, the dialog and the click code
 * to the activity.
 */
package com.welvolin.goru.ui.base;

import android.content.DialogInterface;

final /* synthetic */ class BaseDetailActivityLambda8 implements DialogInterface.OnClickListener {
    private final BaseDetailActivity activity;
    private final String text;

    private BaseDetailActivityLambda8(BaseDetailActivity baseDetailActivity, String str) {
        this.activity = baseDetailActivity;
        this.text = str;
    }

    private static DialogInterface.OnClickListener get(BaseDetailActivity baseDetailActivity, String str) {
        return new BaseDetailActivityLambda8(baseDetailActivity, str);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(BaseDetailActivity baseDetailActivity, String str) {
        return new BaseDetailActivityLambda8(baseDetailActivity, str);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is passed through exactly as the dialog reports it, so the activity decides what
        // each code means.
        this.activity._lambda$showShareDialog$7(this.text, dialogInterface, i);
    }
}
