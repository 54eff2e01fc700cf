/*
 * Hooks up the one view field of DataPlanTnCActivity. bind runs the parent binder first and then
 * fills contentWebView from webview_content. unbind clears the parent's fields and then nulls
 * contentWebView.
 */
package com.welvolin.goru.ui.authentication.tnc;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class DataPlanTnCActivity$$ViewBinder<T extends DataPlanTnCActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This is a required lookup, so ButterKnife throws if the layout has no such id, and the
    // quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.contentWebView = null;
  }
}
