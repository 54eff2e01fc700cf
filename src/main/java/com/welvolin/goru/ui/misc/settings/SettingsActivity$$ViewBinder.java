/*
 * Wires the three settings rows (about, terms and PDPA) to the activity's click handlers. Each
 * goes through a DebouncingOnClickListener, which filters repeated taps. No views are stored in
 * fields, so unbind only delegates to the base binder.
 */
package com.welvolin.goru.ui.misc.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One local view variable is reused for each lookup. Every id is required, so a layout missing
    // any of the three rows fails when binding.
    view = finder.findRequiredView(source, R.id.menu_about, "method 'onAboutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAboutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_terms, "method 'onTermsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_pdpa, "method 'onPdpaClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPdpaClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
