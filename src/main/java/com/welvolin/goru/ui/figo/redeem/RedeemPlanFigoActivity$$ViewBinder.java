/*
 * Binds views from the activity's layout into its fields and wires the enter button to
 * onEnterClick, after BaseActivity's bindings are done by the super call. unbind clears the two
 * view fields again.
 */
package com.welvolin.goru.ui.figo.redeem;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

/**
 * A class calling methods to bind the fields
 * and methods of the specified class.
 */

public class RedeemPlanFigoActivity$$ViewBinder<T extends com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_input_code, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.layout_input_code, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.btn_enter, "method 'onEnterClick'");
    // A DebouncingOnClickListener ignores taps that arrive before the first one has been handled,
    // so a quick double tap starts one redeem, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnterClick();
        }
        });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two fields are nulled here; the click listener remains set on the button view.
    target.toolbar = null;
    target.codeInput = null;
  }
}
