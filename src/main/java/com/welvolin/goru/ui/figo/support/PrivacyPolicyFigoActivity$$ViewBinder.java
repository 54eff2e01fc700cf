package com.welvolin.goru.ui.figo.support;

import android.view.View;
import android.webkit.WebView;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class PrivacyPolicyFigoActivity$$ViewBinder<T extends PrivacyPolicyFigoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webview_content, "field 'contentWebView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.contentWebView = null;
  }
}
