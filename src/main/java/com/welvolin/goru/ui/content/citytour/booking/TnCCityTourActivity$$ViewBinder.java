/*
 * Binds the activity's web view field to the view with id webview_content after the base binder's
 * own bindings, and sets that field back to null on unbind.
 */
package com.welvolin.goru.ui.content.citytour.booking;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class TnCCityTourActivity$$ViewBinder<T extends TnCCityTourActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the field in its message, if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.contentWebView = null;
  }
}
