/*
 * Butter Knife binder that runs the base filter bindings first, then finds the options container
 * and stores it in optionsLayout; unbind clears it again.
 */
package com.welvolin.goru.ui.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class BaseCheckListFilterActivity$$ViewBinder<T extends BaseCheckListFilterActivity> extends BaseFilterActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails with the quoted field name if the layout has no layout_options view.
    view = finder.findRequiredView(source, R.id.layout_options, "field 'optionsLayout'");
    target.optionsLayout = finder.castView(view, R.id.layout_options, "field 'optionsLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.optionsLayout = null;
  }
}
