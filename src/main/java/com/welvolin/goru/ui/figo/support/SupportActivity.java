/*
 * Support menu screen with six entries, reached through the listeners the generated binder
 * attaches. Two entries open Helpshift SDK screens directly: the FAQ list and a live conversation.
 * The other four start activities in this package with explicit intents and no extras. The screen
 * contributes FigoModule through getModules and reports a fixed screen name.
 */
package com.welvolin.goru.ui.figo.support;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.helpshift.support.Support;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import java.util.Arrays;
import java.util.List;

/**
 * Support screen
 */
public class SupportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds all six ids the binder requires.
        setContentView(R.layout.activity_support);
    }

    @Override
    protected String getScreenName() {
        return "Support";
    }

    @Override
    public List<Object> getModules() {
        // Returns a fixed-size single-element list.
        return Arrays.<Object>asList(new FigoModule());
    }

    @OnClick(R.id.text_faq)
    void onClickFaq() {
        // Hands off to the Helpshift SDK's FAQ interface using this activity as the context.
        Support.showFAQs(this);
    }

    @OnClick(R.id.text_term_and_condition)
    void onClickTnc() {
        // The intent carries no extras, so the started screen gets no data from here.
        startActivity(new Intent(this, TncFigoActivity.class));
    }

    @OnClick(R.id.text_privacy_policy)
    void onClickPrivacyPolicy() {
        startActivity(new Intent(this, PrivacyPolicyFigoActivity.class));
    }

    @OnClick(R.id.text_transaction_history)
    void onClickTransactionHistory() {
        startActivity(new Intent(this, TransactionHistoryActivity.class));
    }

    @OnClick(R.id.text_notification_settings)
    void onClickNotificationSettings() {
        startActivity(new Intent(this, NotificationSettingActivity.class));
    }

    @OnClick(R.id.text_live_chat)
    void onClickLiveChat() {
        // Opens a Helpshift support conversation rather than a screen of this app.
        Support.showConversation(this);
    }
}
