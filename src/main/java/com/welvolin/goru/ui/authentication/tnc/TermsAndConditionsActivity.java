/*
 * General terms screen. It inflates its layout, then points the bound WebView at an HTML file from
 * the app's assets. It also supplies BaseActivity with a fixed screen label and an
 * AuthenticationModule.
 */
package com.welvolin.goru.ui.authentication.tnc;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.authentication.AuthenticationModule;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class TermsAndConditionsActivity extends BaseActivity {

    @Bind(R.id.webview_content)
    WebView contentWebView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Called only after setContentView, because contentWebView belongs to
        // activity_terms_and_conditions.
        initContentWebview();
    }

    @Override
    protected String getScreenName() {
        return "Terms And Conditions";
    }

    private void initContentWebview() {
        contentWebView.loadUrl("file:///android_asset/staticcontent/terms_and_conditions.html");
    }

    @Override public List<Object> getModules() {
        // The fixed-size list holds a new AuthenticationModule on each call.
        return Arrays.<Object>asList(new AuthenticationModule());
    }
}
