/*
 * Binder for EOYTermsAndConditionsActivity. The parent's fields are bound first, then
 * contentWebView is looked up and cast. unbind runs the parent's unbind and then clears that one
 * field.
 */
package com.welvolin.goru.ui.authentication.tnc;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EOYTermsAndConditionsActivity$$ViewBinder<T extends EOYTermsAndConditionsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    // castView turns the found View into the WebView field type and fails with the quoted field
    // name if the view is of another type.
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.contentWebView = null;
  }
}
