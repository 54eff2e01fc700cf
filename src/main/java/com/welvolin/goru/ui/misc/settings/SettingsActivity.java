/*
 * Shows the settings menu and turns each row tap into a launch of another screen: About, the terms
 * and conditions, or the PDPA page.
 */
package com.welvolin.goru.ui.misc.settings;

import android.os.Bundle;

import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.authentication.tnc.PDPAActivity;
import com.welvolin.goru.ui.authentication.tnc.TermsAndConditionsActivity;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

/**
 * Settings menu: about the app and the terms pages.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected String getScreenName() {
        return "Settings";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    /**
     * The handlers stay package-private because the binder in the same package calls them
     * directly. Making them private would break that call.
     */
    @OnClick(R.id.menu_about)
    void onAboutClicked() {
        // Starts the screen by class with no extras, so the About screen reads nothing passed from
        // here.
        startActivity(AboutActivity.class);
    }

    @OnClick(R.id.menu_terms)
    void onTermsClicked() {
        startActivity(TermsAndConditionsActivity.class);
    }

    @OnClick(R.id.menu_pdpa)
    void onPdpaClicked() {
        startActivity(PDPAActivity.class);
    }
}
