/*
 * Shows a progress dialog in a transparent, horizontally centred window with a custom layout. show
 * sets that layout after super.show, so it replaces the default content the dialog builds when it
 * is first shown.
 */
package com.welvolin.goru.ui.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.welvolin.goru.R;

public class GoruProgressDialog extends ProgressDialog {

    public GoruProgressDialog(Context context) {
        super(context);

        //Center the image below wrap content
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    @Override
    public void show() {
        super.show();
        setContentView(R.layout.progress_dialog_goru);
    }
}
