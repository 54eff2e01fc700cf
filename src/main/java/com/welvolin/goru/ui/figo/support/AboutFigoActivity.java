package com.welvolin.goru.ui.figo.support;

import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import java.util.Arrays;
import java.util.List;

/**
 * A short text about the Figo data plans.
 */
public class AboutFigoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_figo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected String getScreenName() {
        return "About Figo";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FigoModule());
    }
}
