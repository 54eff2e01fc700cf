/*
 * Screen where a signed-in user with a Figo account types a voucher code and redeems it through
 * the Despatcher. On create, a missing login sends the user to email sign-in and a missing Figo
 * account sends them to phone verification; onActivityResult either continues or closes the screen
 * depending on how those return. A non-empty code is sent with the SIM operator value from
 * FigoMobileUtil, and the reply is handled on the UI thread. On success, new purchase ids get a
 * first-seen time in userCacheStorage, analytics events are sent, and pressing OK closes with
 * RESULT_OK.
 */
package com.welvolin.goru.ui.figo.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appsflyer.AppsFlyerLib;
import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.util.FigoMobileUtil;
import com.welvolin.goru.ui.figo.verify.VerifyPhoneActivity;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedeemPlanFigoActivity extends BaseActivity {

    private static final String TAG = "RedeemPlanFigoActivity";

    /**
     * Distinct request codes let onActivityResult tell the sign-in result apart from the phone
     * verification result.
     */
    private static final int LOGIN_REQUEST_CODE = 0;
    private static final int CREATE_FIGO_REQUEST_CODE = 2;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.layout_input_code)
    TextInputLayout codeInput;

    @Inject
    UserInteractor userInteractor;

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;
    @Inject
    @Named("UserCacheStorage")
    CacheStorage userCacheStorage;

    /**
     * Set on each redeem attempt and read by the Firebase success event, so it holds the code that
     * was actually sent.
     */
    private String redeemCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem_plan_figo);

        User user = userInteractor.get();

        if (user == null) {
            goToAuthenticate();
        }

        // At most one flow starts here, since this check needs a non-null user and the one above
        // only fires on null.
        if (user != null && user.getFigoUser() == null) {
            goToCreateFigoAccountFlow();
        }
    }

    private void goToCreateFigoAccountFlow() {
        Intent intent = new Intent(this, VerifyPhoneActivity.class);
        startActivityForResult(intent, CREATE_FIGO_REQUEST_CODE);
    }

    private void goToAuthenticate() {
        Intent intent = new Intent(this, EmailConnectActivity.class);
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    protected String getScreenName() {
        return "Redeem plan";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new RedeemFreePlanModule());
    }

    @OnClick(R.id.btn_enter)
    void onEnterClick() {
        validate();
    }

    private void validate() {

        // Only an empty field is rejected; a code of "  " passes this check and is sent as typed.
        if (TextUtils.isEmpty(codeInput.getEditText().getText().toString())) {
            showMessage(R.string.error_empty_field);
            codeInput.setError(getString(R.string.error_empty_field));
        } else {
            redeem();
        }
    }

    @DebugLog
    private void redeem() {
        // The indicator is hidden only in handleResponse, so it stays up until the Despatcher
        // calls back.
        showProgressIndicator();
        String code = codeInput.getEditText().getText().toString();
        redeemCode = code;
        String mcc_mnc = FigoMobileUtil.getMCCMNCOfSimOperator(getApplicationContext());
        // The callback's index argument is dropped; status, message and errorCode go on to
        // handleResponse.
        Despatcher.getmDespatcher(getApplicationContext()).redeemDataXVoucherCode(code, true, mcc_mnc, (index, status, message, errorCode) -> {
            handleResponse(status, message, errorCode);

        });

    }

    private void handleResponse2(Object status, Object message, Object code) {

    }

    private void saveFirebaseEventForRedeemSuccess() {

        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("redeem_code", redeemCode);


        FirebaseAnalytics
                .getInstance(getApplicationContext()).
                logEvent("redeem_code_success", bundleEvent);
    }

    @DebugLog
    private void handleResponse(String status, String message, int code) {
        // Moves the dialog and progress work onto the UI thread, whichever thread delivers the
        // callback.
        runOnUiThread(() -> {
            hideProgressIndicator();
            // Only the exact string "success" counts; any other status, including null, leads to
            // the error dialog.
            if ("success".equals(status)) {
                saveFirebaseEventForRedeemSuccess();
                findNewPurchaseId();
            } else {
                showErrorDialog(message);
            }
        });

    }

    private void findNewPurchaseId() {
        // The stored list is read before clearMyPlansFromDb below, so cacheData keeps the
        // purchases that existed before this redeem for the callback to compare against.
        List<UserPurchaseItems> cacheData = Despatcher.getmDespatcher(getApplicationContext()).getMyPlanPurchasefromDb();
        Log.d("Size", "List : " + cacheData.size());
        UICallbackInterface<UserPurchaseItems> getAllPurchase = (index, type, message, errorCode, o) -> {
            if (o != null) {
                // Purchases missing from the cached list are new; store the time they were first seen
                for (UserPurchaseItems newItem : (ArrayList<UserPurchaseItems>) o
                        ) {
                    boolean isExisting = false;
                    for (UserPurchaseItems cacheItem : cacheData
                            ) {
                        // For example, cached ids A and B against fetched ids A, B and C mark A
                        // and B as existing, so only C is written.
                        if (newItem.getId().equals(cacheItem.getId())) {
                            isExisting = true;
                            break;
                        }
                    }
                    if (!isExisting) {
                        // Key is the purchase id and value the current epoch milliseconds as plain
                        // decimal; Locale.US keeps the digits ASCII.
                        userCacheStorage.putString(newItem.getId(), String.format(Locale.US, "%d", System.currentTimeMillis()));
                    }

                }

            }
        };

        // The table is cleared and a fresh fetch requested, but showSuccess runs straight after
        // the request is made, not after its callback.
        Despatcher.getmDespatcher(getApplicationContext()).clearMyPlansFromDb();
        Despatcher.getmDespatcher(getApplicationContext()).getMyPlans(getAllPurchase, "", "");

        showSuccess();
    }

    private void showSuccess() {

        // The screen closes only when OK is pressed; the dialog does not dismiss itself.
        new MaterialDialog.Builder(this)
                .title(R.string.success_redeem_plan_title)
                .content(R.string.success_redeem_plan)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    goToListMyPlan();
                })
                .build()
                .show();

        trackRedeemPlanSuccess();
    }

    private void trackRedeemPlanSuccess() {

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Goru Data")
                .setAction("Figo Redeem Success")
                .setValue(1)
                .build());

        // Reads the input field again rather than redeemCode, so it reports whatever the field
        // holds when success is handled.
        String code = codeInput.getEditText().getText().toString();

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("code", code);

        AppsFlyerLib.getInstance().trackEvent(this, "figo_redeem_plan_success", eventValue);
        Bundle bundleFirebase = new Bundle();
        bundleFirebase.putString("code", code);

        FirebaseAnalytics
                .getInstance(this)
                .logEvent("figo_redeem_plan_success", bundleFirebase);

        // The result is only logged: a failure is logged and reported to FirebaseCrash and never
        // shown to the user.
        updateUserInfoInteractor.trackRedeemFigo(code, DateHelper.getToday())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entities -> {
                Log.d(TAG, "track plan figo success");
            }, throwable -> {
                Log.e(TAG, "track plan figo fail " + throwable.getMessage());
                FirebaseCrash.report(throwable);
            });
    }

    private void goToListMyPlan() {
        setResult(RESULT_OK);
        finish();
    }

    @DebugLog
    private void showErrorDialog(String message) {

        // A null or empty server message falls back to the generic redeem error text.
        if(TextUtils.isEmpty(message))   {
            new MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(R.string.error_redeem_plan)
                    .positiveText(R.string.ok)
                    .build()
                    .show();
        }   else    {
            new MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(message)
                    .positiveText(R.string.ok)
                    .build()
                    .show();
        }
    }

    @Override
    @DebugLog
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These checks are not exclusive with the cancel branch below, which handles
        // RESULT_CANCELED for the same two request codes; other result codes fall through without
        // action.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            handleLogin();
        }

        if (requestCode == CREATE_FIGO_REQUEST_CODE && resultCode == RESULT_OK) {
            handleCreateFigoResult();
        }

        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            showMessage(R.string.please_login);
            finish();
        } else if (requestCode == CREATE_FIGO_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            showMessage(R.string.please_verify_phone);
            finish();
        }
    }

    @DebugLog
    private void handleCreateFigoResult() {
        User user = userInteractor.get();
        // After verification reports OK, the user is read again; if there is still no Figo account
        // the screen closes, and a null user leaves it open.
        if (user != null && user.getFigoUser() == null) {
            showMessage(R.string.please_verify_phone);
            finish();
        }
    }

    private void handleLogin() {
        User user = userInteractor.get();
        if (user == null) {
            showMessage(R.string.please_login);
            finish();
        } else if (user.getFigoUser() == null) {
            goToCreateFigoAccountFlow();
        }
    }
}
