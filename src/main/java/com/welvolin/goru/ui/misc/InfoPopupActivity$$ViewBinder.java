/*
 * Binds the info popup's WebView into the activity after the parent binder runs, and nulls it
 * after the parent's unbind. The description strings name contentWebView, so the finder reports a
 * missing or wrongly typed view against that field.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class InfoPopupActivity$$ViewBinder<T extends InfoPopupActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.webview_content, "field 'contentWebView'");
        target.contentWebView = (WebView) finder.castView(view, R.id.webview_content, "field 'contentWebView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.contentWebView = null;
    }
}
