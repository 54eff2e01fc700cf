/*
 * Wires the reset and apply buttons of every filter screen after the BaseActivity bindings; the
 * subclass binders call this first.
 */
package com.welvolin.goru.ui.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class BaseFilterActivity$$ViewBinder<T extends BaseFilterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.button_reset, "method 'onResetClicked'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a fast double tap applies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResetClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_apply, "method 'onApplyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // The listeners live in no field, so only the base binding needs clearing.
    super.unbind(target);
  }
}
