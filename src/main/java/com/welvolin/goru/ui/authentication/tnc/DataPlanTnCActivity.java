/*
 * Screen that shows a data-plan terms page bundled with the app. onCreate inflates the layout,
 * then the bound WebView loads a local HTML asset. getScreenName and getModules give BaseActivity
 * a fixed label and an AuthenticationModule.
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

public class DataPlanTnCActivity extends BaseActivity {

    @Bind(R.id.webview_content)
    WebView contentWebView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_plan_tn_c);

        // Loading has to follow setContentView, because webview_content belongs to this layout and
        // the field refers to a view inside it.
        initContentWebview();
    }

    private void initContentWebview() {
        contentWebView.loadUrl("file:///android_asset/staticcontent/data_plan_terms_and_conditions.html");

    }



    @Override
    protected String getScreenName() {
        return "Goru Data Plan term and condition";
    }

    @Override public List<Object> getModules() {
        // Arrays.asList gives a fixed-size list, so callers can read it but not add or remove
        // modules; each call builds a new AuthenticationModule.
        return Arrays.<Object>asList(new AuthenticationModule());
    }

}
