package com.welvolin.goru.ui.figo.support;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import java.util.Arrays;
import java.util.List;

/**
 * The DataX privacy policy in a WebView, like TncFigoActivity.
 */
public class PrivacyPolicyFigoActivity extends BaseActivity {

    @Bind(R.id.webview_content)
    WebView contentWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_figo);
        initContentWebview();
    }

    @Override
    protected String getScreenName() {
        return "Figo Privacy Policy";
    }

    private void initContentWebview() {
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.setWebViewClient(new MyWebClient());
        contentWebView.loadUrl("https://tnc.datax.garranex.com/privacy-policy/");
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FigoModule());
    }

    public class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressIndicator();
        }
    }
}
