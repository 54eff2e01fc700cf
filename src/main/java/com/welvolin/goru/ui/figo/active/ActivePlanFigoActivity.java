/*
 * Walks the user through a five-page step pager and then activates a purchased plan over the
 * network. The next button advances the pages. On the last page it checks the SIM operator, pings
 * through Despatcher, and after a successful ping sends an activation request with the network
 * operator code and purchase id. Each result is handled on the UI thread: success hides the step
 * content, shows the success view, marks the plan activated in the cache and records analytics,
 * while failure shows an error dialog and logs a failure event. Plan data comes from intent extras
 * read in onCreate, and the phone number comes from the injected user interactor.
 */
package com.welvolin.goru.ui.figo.active;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsflyer.AppsFlyerLib;
import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.helpshift.support.Support;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.custom.ZoomOutPageTransformer;
import com.welvolin.goru.ui.figo.explore.Constant;
import com.welvolin.goru.ui.figo.util.FigoMobileUtil;
import com.welvolin.goru.ui.home.HomeActivity;

import hugo.weaving.DebugLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import me.relex.circleindicator.CircleIndicator;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class ActivePlanFigoActivity extends BaseActivity {
    private static final String TAG = "ActivatePlan";
    @Bind(R.id.btn_next)
    Button nextBtn;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    CircleIndicator circleIndicator;
    @Bind(R.id.view_activate_plan_success)
    View activatePlanSuccessView;
    @Bind(R.id.view_content)
    View contentView;
    /**
     * Built in onCreate after phone is read, because each step fragment is created with that phone
     * value.
     */
    StepPagerAdapter stepPagerAdapter;

    @Inject
    UserInteractor userInteractor;

    @Inject
    @Named("UserCacheStorage")
    CacheStorage userCacheStorage;

    /**
     * Read from the extras purchase_id, plan_id and plan_title in onCreate, and a missing extra
     * leaves the field null. purchaseId goes into the activation request, while the plan fields go
     * into the analytics events.
     */
    String purchaseId;
    String planId;
    String phone;
    String planTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_plan_figo);
        // The screen starts with the step content shown and the success view hidden, and
        // showActiveSuccess swaps the two later.
        activatePlanSuccessView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // phone stays null when there is no user or no figo user, and that null is then passed to
        // every step fragment.
        if (userInteractor.get() != null && userInteractor.get().getFigoUser() != null) {
            phone = userInteractor.get().getFigoUser().getPhone();
        }
        purchaseId = getIntent().getStringExtra("purchase_id");
        planId = getIntent().getStringExtra("plan_id");
        planTitle = getIntent().getStringExtra("plan_title");
        stepPagerAdapter = new StepPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(stepPagerAdapter);
        circleIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 4 is the last of the five pages, so arriving there starts the showcase
                // and relabels the button to activate. Any other page shows the next-step label.
                if (position != 4) {
                    nextBtn.setText(R.string.next_step);
                } else {
                    setupTutorial();
                    nextBtn.setText(R.string.activate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTutorial() {

        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(200); // delay before start
        config.setDismissTextColor(ContextCompat.getColor(this, R.color.cyan));
        // Giving the sequence an id makes it single-use, keyed by that string, so the tutorial is
        // not repeated on every visit to the last page.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, "figo_activate_showcase");
        sequence.setConfig(config);

        sequence.addSequenceItem(findViewById(R.id.btn_next), getString(R.string.figo_activate_tutorial), getString(R.string.got_it));
        sequence.start();
    }

    @OnClick(R.id.btn_next)
    void onNextButtonClick() {
        int currentItem = viewPager.getCurrentItem();

        // On the last page the button activates instead of paging. For example, current item 2
        // moves to 3, while item 4 calls activePlan.
        if (currentItem == 4) {
            activePlan();
        } else {
            // Item 4 never reaches this line, so the incremented value is 1 to 4 and the modulo
            // leaves it unchanged; for example, 3 becomes 4.
            viewPager.setCurrentItem((++currentItem) % 5);
        }
    }

    private void activePlan() {

        // When the SIM operator check passes, the user sees the telco-eligible message and no ping
        // or activation request is sent.
        if (FigoMobileUtil.simOperatorIsSingaporeTelcos(getApplicationContext())) {
            final String finalMessage = getString(R.string.alert_msg_telco_eligible);
            runOnUiThread(() -> showErrorMessage(finalMessage));
            return;
        }

        showProgressIndicator();
        pingForActivation();
    }

    private void pingForActivation() {
        // Only status, message and code are forwarded; the type argument is ignored.
        UICallbackInterface pingListener = (type, status, message, code) -> handlePingForActivationResponse(status, message, code);
        Despatcher.getmDespatcher(getApplicationContext()).ping(pingListener, true);
    }

    private void handlePingForActivationResponse(String status, String message, int code) {
        // Status is matched without regard to case, and a null status counts as failure because
        // equalsIgnoreCase is called on the literal.
        if ("success".equalsIgnoreCase(status)) {
            activationRequest();
            return;
        }

        this.onPingError(message, code);
    }


    private void onPingError(String message, int code) {

        // The ping's message and code are not used here. The text depends only on whether Wi-Fi is
        // enabled, and the turn-off-Wi-Fi text replaces the default when it is.
        String finalMessage = getString(R.string.ping_error_msg);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            Log.v("wifi", "is enabled");
            finalMessage = getString(R.string.ping_error_turn_off_wifi_msg);

        } else {
            Log.v("wifi", "is not enabled");
        }

        final String errorMessage = finalMessage;

        // Posted to the UI thread because showErrorMessage hides the progress indicator and builds
        // a dialog.
        runOnUiThread(() -> {
            showErrorMessage(errorMessage);
        });
    }

    private void showErrorMessage(String message) {
        // An empty message falls back to the generic ping error text.
        if (message.isEmpty()) {
            message = getString(R.string.ping_error_msg);
        }
        final String msg = message;

        // Hides the spinner shown in activePlan, so a failed attempt leaves no progress indicator
        // on screen.
        hideProgressIndicator();

        new MaterialDialog.Builder(this)
                .title(R.string.ping_error_title)
                .content(msg)
                .positiveText(R.string.ok)
                .neutralText(R.string.help)
                .onNeutral((dialog, which) -> {
                    dialog.dismiss();
                    Support.showSingleFAQ(this, "80");
                })
                .onPositive((dialog, which) -> dialog.dismiss())
                .build()
                .show();

        // log firebase event

        Bundle dataToTracing = new Bundle();
        // Each error shown here is logged to Firebase as figo_activate_fail, along with the plan
        // id and title.
        dataToTracing.putString("plan_id", planId);
        dataToTracing.putString("plan_title", planTitle);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("figo_activate_fail", dataToTracing);
    }

    private void showActiveError(String message) {
        new MaterialDialog.Builder(this)
                .title(R.string.ping_error_title)
                .content(message)
                .positiveText(R.string.ok)
                .build()
                .show();
    }

    private void activationRequest() {
        TelephonyManager manager = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperator returns the MCC and MNC of the registered network as one string,
        // which is sent together with purchaseId. The last activateNetwork argument is null.
        String mccMnc = manager.getNetworkOperator();

        UICallbackInterface listener = (action, status, message, code) -> {
            handleActivationResponse(status, message, code);
        };

        Despatcher.getmDespatcher(getApplicationContext())
                .activateNetwork(listener, mccMnc, purchaseId, null);
    }

    private void handleActivationResponse(String status, String message, int code) {
        // The whole outcome is handled on the UI thread because both branches change views or show
        // a dialog.
        runOnUiThread(() -> {
            if ("success".equalsIgnoreCase(status)) {
                showActiveSuccess();
                return;
            }

            showErrorMessage(message);
        });
    }

    private void showActiveSuccess() {

        // Sets the shared needToReloadListMyPlan flag and records the activation in the user cache
        // before the screen switches to the success view.
        Constant.needToReloadListMyPlan = true;

        userCacheStorage.planActivated();

        hideProgressIndicator();
        setTitle(R.string.success);
        activatePlanSuccessView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // The OK button inside the success view leads back to home.
        activatePlanSuccessView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            goToHome();
        });

        trackActivateSuccess();
    }


    /**
     * Reports one success to three sinks: the tracker event with value 1, an AppsFlyer event and a
     * Firebase event. The last two carry the plan id and title.
     */
    private void trackActivateSuccess() {
        // track goru event
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Goru Data")
                .setAction("Figo Activate Success")
                .setValue(1)
                .build());

        // track event with appsflyer
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("plan_id", planId);
        eventValue.put("plan_title", planTitle);

        AppsFlyerLib.getInstance().trackEvent(this, "figo_activate_success", eventValue);

        // log firebase event

        Bundle dataToTracing = new Bundle();
        dataToTracing.putString("plan_id", planId);
        dataToTracing.putString("plan_title", planTitle);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("figo_activate_success", dataToTracing);
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and removes the
        // activities above it, and finish also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void goToDetail() {
        finish();
    }

    @DebugLog
    private void showResponse(String type, String status, String message, int code) {

        TelephonyManager manager = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);
        String mccMnc = manager.getNetworkOperator();

        String contentDialog = "Purchase id: " + purchaseId
                + "\nPlan id: " + planId
                + "\nPlan title: " + planTitle
                + "\nMSISDN: " + userInteractor.get().getFigoUser().getPhone()
                + "\nEmail: " + userInteractor.get().getFigoUser().getEmail()
                + "\nMccMnc: " + mccMnc
                + "\nTimestamp: " + System.currentTimeMillis()
                + "\nDate: " + DateHelper.getToday()
                + "\nStatus: " + status
                + "\nMessage: " + message
                + "\nCode: " + code;

        new MaterialDialog.Builder(this)
                .title(type)
                .content(contentDialog)
                .positiveText("Ok")
                .build()
                .show();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new ActivePlanModule());
    }

    public class StepPagerAdapter extends FragmentPagerAdapter {

        StepPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Steps are numbered from 1, so page 0 builds step 1 and page 4 builds step 5. Each
            // fragment also receives the phone read in onCreate.
            return StepActiveFragment.newInstance(position + 1, phone);
        }

        @Override
        public int getCount() {
            // Fixed at five pages. The position 4 checks in the page listener and in
            // onNextButtonClick depend on this count, so all three must change together.
            return 5;
        }
    }
}
