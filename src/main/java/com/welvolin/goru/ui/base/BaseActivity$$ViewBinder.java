/*
 * Binds the activity's optional toolbar view into its toolbar field through ButterKnife, and
 * clears that field when unbinding.
 */
package com.welvolin.goru.ui.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object objSource) {
        // An optional lookup, so layouts without a toolbar leave the field null.
        View view = finder.findOptionalView(objSource, R.id.toolbar, null);
        activity.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T activity) {
        // Drops the view reference once unbound.
        activity.toolbar = null;
    }
}
