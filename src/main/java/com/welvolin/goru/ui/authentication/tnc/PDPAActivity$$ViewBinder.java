/*
 * Binds PDPAActivity's WebView. bind delegates to the parent binder, then requires webview_content
 * and assigns it to contentWebView. unbind reverses both in the same parent-first order.
 */
package com.welvolin.goru.ui.authentication.tnc;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class PDPAActivity$$ViewBinder<T extends PDPAActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting the field to null drops the activity's reference to the WebView once the views are
    // unbound.
    target.contentWebView = null;
  }
}
