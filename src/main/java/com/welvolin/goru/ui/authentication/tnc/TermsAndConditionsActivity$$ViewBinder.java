/*
 * Fills TermsAndConditionsActivity's contentWebView from webview_content after the parent binder
 * has run. unbind undoes the parent's bindings and then clears that field.
 */
package com.welvolin.goru.ui.authentication.tnc;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class TermsAndConditionsActivity$$ViewBinder<T extends TermsAndConditionsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    // The quoted field name is used only in ButterKnife's error message if the lookup or cast
    // fails.
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.contentWebView = null;
  }
}
