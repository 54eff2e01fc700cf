/*
 * Shows the plan held in Constant.plan with its price, duration, speed, computed expiry and
 * volume, then takes card details and buys that plan through the shared Despatcher. The card
 * fields are put into a JSON object and encrypted by the Despatcher, then sent with the plan id.
 * The reply is handled on the UI thread, where success swaps the form for a completion view. After
 * success the plan list is fetched to store the current time under the matching purchase id, and
 * the purchase is reported to analytics services and the backend. The next button fetches the list
 * again to open that purchase's detail screen.
 */
package com.welvolin.goru.ui.figo.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;
import com.welvolin.goru.ui.figo.explore.Constant;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddPaymentFigoActivity extends BaseActivity {
    private static final String TAG = "DetailPlan";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_price)
    TextView priceTextView;
    @Bind(R.id.text_duration)
    TextView durationTextView;
    @Bind(R.id.text_expire)
    TextView expireTextView;
    @Bind(R.id.text_bandwidth)
    TextView bandWidthTextView;
    @Bind(R.id.text_speed)
    TextView speedTextView;
    @Bind(R.id.input_card_number)
    EditText cardNumberInput;
    @Bind(R.id.input_exp_month)
    EditText expMonthInput;
    @Bind(R.id.input_exp_year)
    EditText expYearInput;
    @Bind(R.id.input_ccv)
    EditText ccvInput;
    @Bind(R.id.input_card_holder_name)
    EditText cardHolderNameInput;
    @Bind(R.id.view_payment_complete)
    View paymentCompleteView;
    @Bind(R.id.view_content)
    View contentView;
    @Inject
    @Named("UserCacheStorage")
    CacheStorage userCacheStorage;
    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    public AddPaymentFigoActivity() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_figo);
        // The screen starts on the form; showBuyPlanSuccess later reverses these two visibilities.
        paymentCompleteView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        setInfoPlan();
    }

    private void setInfoPlan() {
        priceTextView.setText(StringUtils.getPlanPrice(Constant.plan.getPrice()));
        String day = Constant.plan.getValidityTerm() + " " + StringUtils.convertTimeUnit(Constant.plan.getValidityTerm(), Constant.plan.getValidityTermUnit());
        durationTextView.setText(day);
        speedTextView.setText(Constant.plan.getNetworkType());
        try {
            LocalDateTime toDateTime = LocalDateTime.now();
            // The expiry is today plus the activation window plus the validity term, each in its
            // own unit; with 30 and 7 days, a plan bought on the 1st shows the 8th of the
            // following month.
            LocalDateTime expireDate = toDateTime.plus(Long.parseLong(Constant.plan.getActivationValidityTerm()), termUnit(Constant.plan.getActivationValidityTermUnit()));
            expireDate = expireDate.plus(Constant.plan.getValidityTerm(), termUnit(Constant.plan.getValidityTermUnit()));
            expireTextView.setText(DateHelper.getShortDateToDisplay(expireDate));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            expireTextView.setText("-");
        }
        // Sits after the try, so the volume line is filled even when the expiry could not be
        // computed.
        bandWidthTextView.setText(Constant.plan.getVolume() + Constant.plan.getThrottlingVolume() + " " + StringUtils.convertToShortNameVolumeUnit(Constant.plan.getVolumeUnit()) + "/" + StringUtils.getResetString(this, Constant.plan.getResetValidityTerm(), Constant.plan.getResetValidityTermUnit()));
    }

    /**
     * The unit of a plan term as the server names it (DAY, WEEK, MONTH); a term without a unit
     * counts in days, as StringUtils.convertTimeUnit shows it.
     */
    private static ChronoUnit termUnit(String unit) {
        // For example DAY becomes DAYS; ChronoUnit.valueOf throws IllegalArgumentException for any
        // name that, with S added, is not a ChronoUnit constant.
        return unit == null ? ChronoUnit.DAYS : ChronoUnit.valueOf(unit + "S");
    }

    @Override
    protected String getScreenName() {
        return "AddPaymentFigo";
    }

    @Override
    public List<Object> getModules() {
        return Collections.<Object>singletonList(new AddPaymentFigoModule());
    }

    @OnClick(R.id.btn_continue)
    void handleConfirmPaymentClick() {
        hideSoftKeyboard();
        // When a field is empty, validate has already marked it and nothing is sent; otherwise the
        // progress indicator stays up until handleBuyPlan hides it, whatever the result.
        if (validate()) {
            showProgressIndicator();
            JSONObject obj = new JSONObject();
            // JSONObject.put with a String value throws only for a null key, which these literal
            // keys cannot be; generationtime is the local time in the ISO-8601 form printed by
            // LocalDateTime.toString.
            try {
                obj.put("generationtime", LocalDateTime.now().toString());
                obj.put("number", cardNumberInput.getText().toString());
                obj.put("holderName", cardHolderNameInput.getText().toString());
                obj.put("cvc", ccvInput.getText().toString());
                obj.put("expiryMonth", expMonthInput.getText().toString());
                obj.put("expiryYear", expYearInput.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The card JSON text is encrypted with the fixed key string given here, and only the
            // encrypted string goes into the purchase request.
            String encryptCard = Despatcher.getmDespatcher(getApplicationContext()).encryptCard("10001|C0DDEC25D8851E5600B4CC17F7E6C46FC9AE701374F3E3C97D792E583C0A2A01CDC16586FFDD7409587D15522C33D220AB2E3325A8C869B81E039BD362661CA48587E68505C0A8AA13C694AD8DDA356987C9B98BFA034FB429DB9D6DBAB82AA939A63FD3A15AD14D695A10D71B1A28CDF17572C8F782E0AC723E040C03F65C818657BCEED97BBC5319FB557B18D152AB8B1593DBBC6FE54E26023EA6791E00C8581CABF2A136A2691C13BBFCC7B7E70E3D6DCC278A55FDB33E112E002F3C8A71531E026CADD50BC0A6409306C4DA5C232808CF634AEE7759D2E1C259566FE3CE2BEC7869E1EF8CB3BCC16696D66886AB4D1BFE9F52A57B89ADB5EF5AFD6F5389", obj.toString());
            // The reply's request code is ignored; type, message and code are passed on to
            // handleBuyPlan.
            Despatcher.getmDespatcher(getApplicationContext()).buyDataXExtraPlan(Constant.plan.getId(), true, encryptCard, false, new com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface() {
                @Override
                public void responseRecieved(int requestCode, String type, String message, int code) {
                    handleBuyPlan(type, message, code);
                }
            });
        }
    }

    @DebugLog
    private void handleBuyPlan(final String type, final String message, int code) {
        // The reply may arrive off the UI thread, and hiding the indicator, switching views and
        // showing dialogs must run on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressIndicator();
                // Only a type of exactly "success" counts as bought; for example a type of "error"
                // with a non-empty message shows that message, and with a null or empty message it
                // falls through to the generic error dialog.
                if ("success".equals(type)) {
                    showBuyPlanSuccess();
                } else if (!TextUtils.isEmpty(message)) {
                    showMessage(message);
                } else {
                    showError();
                }
            }
        });

    }

    private void showError() {
        new MaterialDialog.Builder(AddPaymentFigoActivity.this)
                .title(R.string.error)
                .content(R.string.figo_payment_error)
                .positiveText(R.string.ok)
                .build().show();
    }

    private void showBuyPlanSuccess() {
        Constant.needToReloadListMyPlan = true;
        setTitle(R.string.payment_complete);
        // Starts its own plan-list fetch, so the activation time is saved later, while the
        // completion view is already showing.
        saveActivationTime();
        paymentCompleteView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // The next button is inside the completion view and gets its listener only here, after a
        // successful purchase.
        paymentCompleteView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPurchaseId();
            }
        });

        // Tracking runs last and inside a catch-all, so an exception from any analytics call is
        // printed and reported to FirebaseCrash without undoing the completed state.
        try {
            trackBuyPlanSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * Sends the purchase to Google Analytics through the inherited tracker, to AppsFlyer, to
     * Firebase as both the standard purchase event and a custom one, to Facebook app events, and
     * to the backend; only the AppsFlyer and Firebase purchase events carry SGD as the currency.
     */
    private void trackBuyPlanSuccess() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Goru Data")
                .setAction("Figo Transaction Completed")
                .setLabel(Constant.plan.getId())
                .setValue(1)
                .build());

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("plan_id", Constant.plan.getId());
        eventValue.put("plan_title", Constant.plan.getTitle());
        eventValue.put("price", Constant.plan.getPrice());
        eventValue.put("duration", Constant.plan.getValidityTerm());
        // AppsFlyer's standard revenue and currency keys sit beside the custom keys, so the plan
        // price is counted as revenue.
        eventValue.put(AFInAppEventParameterName.REVENUE, Constant.plan.getPrice());
        eventValue.put(AFInAppEventParameterName.CURRENCY, "SGD");
        AppsFlyerLib.getInstance().trackEvent(this, "figo_transaction_completed", eventValue);

        Bundle paramPurchase = new Bundle();
        paramPurchase.putDouble(FirebaseAnalytics.Param.PRICE, Constant.plan.getPrice());
        paramPurchase.putString(FirebaseAnalytics.Param.ITEM_ID, Constant.plan.getId());
        paramPurchase.putString(FirebaseAnalytics.Param.CURRENCY, "SGD");
        paramPurchase.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "figo");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, paramPurchase);
        FirebaseAnalytics.getInstance(this).setUserProperty("Purchase", "figo");

        Bundle params = new Bundle();
        params.putString("plan_id", Constant.plan.getId());
        params.putString("plan_title", Constant.plan.getTitle());
        params.putDouble("price", Constant.plan.getPrice());
        params.putInt("duration", Constant.plan.getValidityTerm());

        paramPurchase.putDouble(FirebaseAnalytics.Param.PRICE, Constant.plan.getPrice());
        paramPurchase.putString(FirebaseAnalytics.Param.CURRENCY, "SGD");
        FirebaseAnalytics.getInstance(this).logEvent("figo_transaction_completed", params);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("figo_transaction_completed", Constant.plan.getPrice(), params);
        // Subscribes on the io scheduler and observes on the main thread; success only logs, and
        // failure is logged and reported, so the screen does not wait on this call.
        updateUserInfoInteractor.trackBuyPlanFigo(Constant.plan.getId(), Constant.plan.getTitle(),Constant.plan.getDescription(), DateHelper.getToday(), Constant.plan.getPrice()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EmptyModel>() {
            @Override

            public void call(EmptyModel entities) {
                Log.d(TAG, "track plan figo success");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, "track plan figo fail " + throwable.getMessage());
                FirebaseCrash.report(throwable);
            }
        });
    }

    @DebugLog
    private void getPurchaseId() {
        showProgressIndicator();
        // The library's stored plan list is cleared before it is requested again, the same two
        // steps that saveActivationTime takes.
        Despatcher.getmDespatcher(getApplicationContext()).clearMyPlansFromDb();
        Despatcher.getmDespatcher(getApplicationContext()).getMyPlans(new UICallbackInterface() {
            @Override
            public void responseRecieved(int requestCode, String type, String message, int code, ArrayList userPurchaseItemList) {
                goToActivatePlan(userPurchaseItemList);
            }
        }, "", "");
    }

    private void saveActivationTime() {
        Despatcher.getmDespatcher(getApplicationContext()).clearMyPlansFromDb();
        Despatcher.getmDespatcher(getApplicationContext()).getMyPlans(new UICallbackInterface() {
            @Override
            public void responseRecieved(int requestCode, String type, String message, int code, ArrayList userPurchaseItemList) {
                getPlanId(userPurchaseItemList);
            }
        }, "", "");
    }

    /**
     * Takes the first purchase whose plan id equals Constant.plan's id and stores the current
     * epoch milliseconds under that purchase's id; with no match nothing is stored.
     */
    private void getPlanId(ArrayList<UserPurchaseItems> userPurchaseItemList) {
        for (UserPurchaseItems userPurchaseItems : userPurchaseItemList) {
            if (Constant.plan.getId().equals(userPurchaseItems.getDataXPlan().getId())) {
                // Locale.US keeps the digits ASCII even where the device locale formats numbers
                // with other digits, so the stored text stays a plain millisecond count.
                userCacheStorage.putString(userPurchaseItems.getId(), String.format(Locale.US, "%d", System.currentTimeMillis()));
                break;
            }
        }
    }

    @DebugLog
    private void goToActivatePlan(ArrayList<UserPurchaseItems> userPurchaseItemList) {
        String purchaseId = null;
        for (UserPurchaseItems userPurchaseItems : userPurchaseItemList) {
            if (Constant.plan.getId().equals(userPurchaseItems.getDataXPlan().getId())) {
                purchaseId = userPurchaseItems.getId();
            }
        }
        hideProgressIndicator();
        Intent intent = new Intent(this, DetailMyPlanActivity.class);
        intent.putExtra("id", purchaseId);
        startActivity(intent);
    }


    /**
     * Checks only that each of the five inputs is non-empty, marking every empty one with its own
     * error instead of stopping at the first; no format, length or date check is made.
     */
    private boolean validate() {
        boolean isValid = true;
        if (cardHolderNameInput.getText().length() == 0) {
            cardHolderNameInput.setError(getString(R.string.please_input_card_holder_name));
            isValid = false;
        }
        if (cardNumberInput.getText().length() == 0) {
            cardNumberInput.setError(getString(R.string.please_input_card_number));
            isValid = false;
        }
        if (expMonthInput.getText().length() == 0) {
            expMonthInput.setError(getString(R.string.please_input_exp_month));
            isValid = false;
        }
        if (expYearInput.getText().length() == 0) {
            expYearInput.setError(getString(R.string.please_input_exp_year));
            isValid = false;
        }
        if (ccvInput.getText().length() == 0) {
            ccvInput.setError(getString(R.string.please_input_ccv));
            isValid = false;
        }
        return isValid;
    }
}
