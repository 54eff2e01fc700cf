/*
 * Shows a terms page from a remote URL inside an in-app WebView. onCreate inflates the layout and
 * then configures and loads the WebView. MyWebClient keeps link navigation inside the same view.
 * It also shows the base activity's progress indicator from the start of each page load to its
 * finish.
 */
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

public class TncFigoActivity extends BaseActivity {

    @Bind(R.id.webview_content)
    WebView contentWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentWebview dereferences contentWebView, so it has to run after the layout is
        // set.
        setContentView(R.layout.activity_tnc_figo);
        initContentWebview();
    }

    @Override
    protected String getScreenName() {
        return "Figo Term and Condition";
    }

    private void initContentWebview() {
        // JavaScript is enabled before any page is loaded, so the first page already runs with it.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl, so the first page's start and finish events
        // reach it and drive the progress indicator.
        contentWebView.setWebViewClient(new MyWebClient());
        contentWebView.loadUrl("https://tnc.datax.garranex.com/");
    }
    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FigoModule());
    }

    public class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Followed links are loaded in this same WebView instead of being handed to another
            // app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Paired with the hide in onPageFinished, so the indicator stays up for the duration
            // of each page load.
            showProgressIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressIndicator();
        }
    }
}
