/*
 * Looks up the version text view in the About layout and stores it on the activity after the base
 * binder has bound its own views. Unbind clears that reference again.
 */
package com.welvolin.goru.ui.misc.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails, naming 'versionTextView' in the message, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.text_version, "field 'versionTextView'");
    target.versionTextView = finder.castView(view, R.id.text_version, "field 'versionTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.versionTextView = null;
  }
}
