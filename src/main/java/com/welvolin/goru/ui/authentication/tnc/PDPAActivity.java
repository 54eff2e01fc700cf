/*
 * Screen for the PDPA notice. onCreate sets its layout and has the bound WebView load a page from
 * the app's assets. The other two methods give BaseActivity a label and an AuthenticationModule.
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

public class PDPAActivity extends BaseActivity {

    @Bind(R.id.webview_content)
    WebView contentWebView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdpa);

        // Must come after setContentView, since the WebView it uses lives in activity_pdpa.
        initContentWebview();
    }

    @Override
    protected String getScreenName() {
        return "PDPA";
    }

    private void initContentWebview() {
        // The page is read from assets/staticcontent inside the APK, so no network access is
        // needed to show it.
        contentWebView.loadUrl("file:///android_asset/staticcontent/pdpa.html");
    }

    @Override public List<Object> getModules() {
        return Arrays.<Object>asList(new AuthenticationModule());
    }

}
