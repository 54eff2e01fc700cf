/*
 * Extends the base entity-list binder by also finding radio_group_filter and storing it in
 * filterRadioGroup. unbind clears that field after the base class clears its own fields. Binding
 * fails if the layout has no view with that id.
 */
package com.welvolin.goru.ui.user;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseEntityListActivity$$ViewBinder;

public class BookmarkListActivity$$ViewBinder<T extends BookmarkListActivity> extends BaseEntityListActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base fields are bound first, so a failure there stops the call before the radio
        // group is looked up.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.radio_group_filter, "field 'filterRadioGroup'");
        target.filterRadioGroup = finder.castView(view, R.id.radio_group_filter, "field 'filterRadioGroup'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.filterRadioGroup = null;
    }
}
