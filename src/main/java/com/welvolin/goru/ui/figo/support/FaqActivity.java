package com.welvolin.goru.ui.figo.support;

import android.os.Bundle;

import com.helpshift.support.Support;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import java.util.Arrays;
import java.util.List;

/**
 * The Figo FAQ: hands over to the Helpshift FAQ list, as the support screen's FAQ row does.
 */
public class FaqActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Support.showFAQs(this);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "Figo FAQ";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FigoModule());
    }
}
