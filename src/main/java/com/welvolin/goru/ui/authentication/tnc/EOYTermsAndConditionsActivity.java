/*
 * Contest terms screen. After the layout is set, its WebView shows an HTML page shipped in the
 * app's assets. The activity also gives BaseActivity a fixed screen label and an
 * AuthenticationModule. It has no state beyond the bound WebView.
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

public class EOYTermsAndConditionsActivity extends BaseActivity {

    @Bind(R.id.webview_content)
    WebView contentWebView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eoyterms_and_conditions);

        // Runs after setContentView so that contentWebView refers to a view already in the
        // inflated layout.
        initContentWebview();
    }

    @Override
    protected String getScreenName() {
        return "Contest Terms & Conditions";
    }

    private void initContentWebview() {
        // The asset path is fixed, so changing the page means replacing the file under
        // assets/staticcontent rather than code here.
        contentWebView.loadUrl("file:///android_asset/staticcontent/eoy_content_terms_and_conditions.html");
    }

    @Override public List<Object> getModules() {
        // Returns a fixed-size list holding one new AuthenticationModule, so the list cannot grow
        // after it is returned.
        return Arrays.<Object>asList(new AuthenticationModule());
    }
}
