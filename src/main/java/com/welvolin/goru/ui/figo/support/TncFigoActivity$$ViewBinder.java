/*
 * Stores the terms screen's WebView in the target's contentWebView field after the base bindings,
 * failing if the layout lacks it. unbind clears that field so the activity stops holding the view.
 */
package com.welvolin.goru.ui.figo.support;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class TncFigoActivity$$ViewBinder<T extends com.welvolin.goru.ui.figo.support.TncFigoActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    // castView converts the found view to the field's declared WebView type.
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.contentWebView = null;
  }
}
