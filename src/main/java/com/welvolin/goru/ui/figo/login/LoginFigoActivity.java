/*
 * Collects an email, a first name and a last name, then registers and signs in a Figo account for
 * the phone number passed in the "phone" intent extra. A Saripaar Validator checks the fields. On
 * success, createAccount sends the registration through the Despatcher, and its callback starts a
 * login. The login callback, back on the UI thread, creates the full user through an interactor,
 * updates the profile, records analytics and stores a FigoUser on the local user. The activity
 * then finishes with RESULT_OK. The count field is shared between these callbacks so that only one
 * login starts per attempt.
 */
package com.welvolin.goru.ui.figo.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.garranex.dataxlibrary.controller.Despatcher;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.FigoUser;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.Constant;
import com.welvolin.goru.ui.figo.util.FigoMobileUtil;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoginFigoActivity extends BaseActivity implements Validator.ValidationListener {

    private static final String TAG = "LoginFigo";

    @Inject
    UserInteractor userInteractor;

    @Inject
    AuthenticationInteractor authenticationInteractor;

    @Inject
    UpdateFigoUserInfoInteractor updateFigoUserInfoInteractor;

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    @Bind(R.id.layout_input_email)
    TextInputLayout emailTextInputLayout;

    /**
     * The Validator reads these annotations; failures come back through onValidationFailed with
     * the message resources named here.
     */
    @Email(messageResId = R.string.error_email_invalid)
    @Bind(R.id.input_email)
    EditText emailEditText;

    @Bind(R.id.layout_input_first_name)
    TextInputLayout firstNameTextInputLayout;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_first_name)
    EditText firstNameEditText;

    @Bind(R.id.layout_input_last_name)
    TextInputLayout lastNameTextInputLayout;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_last_name)
    EditText lastNameEditText;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    Validator validator;

    /**
     * Read from the launching intent, so it is null if the "phone" extra is absent; it is sent as
     * both contactMsisdn and msisdn and stored on the user.
     */
    String phoneNumber;
    /**
     * Reset to 0 on each successful validation and incremented by both callbacks, so only the
     * first create-account callback of an attempt starts a login.
     */
    int count = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_figo);

        // Read before any callback can run, because the account parameters and the stored user
        // both use it.
        phoneNumber = getIntent().getStringExtra("phone");

        // Prefills the email from a stored user; with no stored user the field starts empty.
        User user = userInteractor.get();
        if (user != null) {
            emailEditText.setText(user.getEmail());
        }

        // Must run in onCreate, because onLoginButtonClicked calls validate on this field.
        initFormValidator();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList((Object) new LoginFigoModule());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_done)
    void onLoginButtonClicked() {
        // Clears errors from the previous attempt first, so a field that is now valid does not
        // keep its old message.
        emailTextInputLayout.setErrorEnabled(false);
        firstNameTextInputLayout.setErrorEnabled(false);
        lastNameTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    private void initFormValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        // Lets a new attempt start a login again after an earlier attempt already pushed count
        // above 0.
        count = 0;

        // Taken from the SIM operator and sent as the mccMnc parameter.
        String MCC_MNC = FigoMobileUtil.getMCCMNCOfSimOperator(getApplicationContext());

        createAccount(emailEditText.getText().toString(),
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(), MCC_MNC);
    }

    @DebugLog
    private void createAccount(final String email,
                               final String firstName,
                               final String lastName,
                               final String MCC_MNC) {

        showProgressIndicator();
        hideSoftKeyboard();

        // Only email, names, phone and mccMnc come from the user or the device; every other entry
        // is the same on each call.
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("currency", "SGD");
        parameterMap.put("agreeTermsAndConditions", "1");
        parameterMap.put("device", "Android");
        parameterMap.put("password", Constant.PASSWORD);
        parameterMap.put("email", email);
        parameterMap.put("firstName", firstName);
        parameterMap.put("lastName", lastName);
        parameterMap.put("timeZoneDiff", "");
        parameterMap.put("contactMsisdn", phoneNumber);
        parameterMap.put("deviceToken", "YOUR_DEVICE_TOKEN");
        parameterMap.put("birthDate", "1990-01-01");
        parameterMap.put("country", "");
        parameterMap.put("imei", "");
        parameterMap.put("msisdn", phoneNumber);
        parameterMap.put("imsi", "");
        parameterMap.put("marketingEmail", "1");
        parameterMap.put("retailerIdentifier", "goru");
        parameterMap.put("mccMnc", MCC_MNC);

        Despatcher despatcher = Despatcher.getmDespatcher(getApplicationContext());
        // The lambda captures the entered email and names, so the login and profile steps that
        // follow use the values submitted on this attempt.
        despatcher.createAccount((activity, type, message, responseCode) -> {
            handleCreateAccountFigo(type, message, responseCode, email, firstName, lastName);
        }, parameterMap, email, Constant.PASSWORD);
    }

    @DebugLog
    private void handleCreateAccountFigo(String type, String message, int responseCode,
                                         String email, String firstName, String lastName) {
        // Post-increment compares before adding: the first callback sees 0, starts the login and
        // leaves count at 1, and a second callback sees 1 and does nothing. The login starts
        // whatever type the create-account result reports.
        if (count++ == 0) {
            Despatcher despatcher = Despatcher.getmDespatcher(getApplicationContext());
            despatcher.doLogin((activity, type1, message1, responseCode1, event) -> {
                updateUserInfo(type1, message1, responseCode1, email, firstName, lastName, event);
            }, email, Constant.PASSWORD);
        }
    }

    @DebugLog
    private void updateFigoUser(String email, String firstName, String lastName) {
        // Builds the FigoUser from the submitted values and the intent phone, then saves it with
        // the same names and phone on the user returned by userInteractor.
        FigoUser figoUser = new FigoUser(email, firstName, lastName, null, phoneNumber);
        User user = userInteractor.get();
        user.setFigoUser(figoUser);

        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setPhone(phoneNumber);
        userInteractor.update(user);
    }

    @DebugLog
    private void updateUserInfo(String type, String message, int responseCode,
                                String email, String firstName, String lastName,
                                ArrayList<com.garranex.dataxlibrary.model.rest.User> event) {

        // Raises count again, so any create-account callback that arrives later still skips the
        // login.
        count++;

        // The login callback is not assumed to be on the main thread, so view and Rx work is
        // posted to the UI thread.
        runOnUiThread(() -> {
            if ("success".equals(type)) {

                // Only reached when type is "success"; it takes the notification UUID of the first
                // user in the event list.
                updateFigoUserInfoInteractor.createFullUser(email, phoneNumber,
                        event.get(0).getNotificationUuid(),
                        firstName,
                        lastName)
                        .subscribeOn(workerScheduler)
                        .observeOn(uiScheduler)
                        .compose(bindToLifecycle())
                        .subscribe(message1 -> {

                            // updateProfileToUser only starts its own request, so goToOrderSummary
                            // may finish the activity before that request completes;
                            // bindToLifecycle can then end it early.
                            updateProfileToUser(firstName, lastName, phoneNumber);

                            trackCreateAccountFigo(email, phoneNumber);

                            goToOrderSummary(firstName, lastName, phoneNumber, email);

                        }, errorHandleAction);

            } else {
                // On failure the spinner from createAccount is hidden and the login message is
                // shown; the form stays open for another try.
                runOnUiThread(() -> {
                    hideProgressIndicator();
                    showMessage(message);
                });
            }
        });
    }

    @DebugLog
    private void updateProfileToUser(String firstName, String lastName, String phoneNumber) {
        // Success is only logged; errors go to the shared errorHandleAction.
        updateUserInfoInteractor.updateInfoFromFigo(firstName, lastName, phoneNumber)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(message -> {
                    Log.v(TAG, "Update User Profile Success");
                }, errorHandleAction);

    }

    private void trackCreateAccountFigo(String email, String phoneNumber) {
        // Reports the registration to three services: a Google Analytics event with value 1, and
        // an AppsFlyer event and a Firebase event, each with the email and phone. Firebase also
        // gets the user property Account set to figo.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Goru Data")
                .setAction("Figo Register Success")
                .setValue(1)
                .build());

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("email", email);
        eventValue.put("phone", phoneNumber);
        AppsFlyerLib.getInstance().trackEvent(this, "figo_register_success", eventValue);


        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("phone", phoneNumber);

        FirebaseAnalytics.getInstance(this).logEvent("figo_register_success", bundle);
        FirebaseAnalytics.getInstance(this).setUserProperty("Account", "figo");

    }

    @DebugLog
    private void goToOrderSummary(String firstName,
                                  String lastName,
                                  String phoneNumber, String email) {

        // The local FigoUser is saved before finish, so the caller sees RESULT_OK only after the
        // stored user carries the new account data.
        hideProgressIndicator();

        updateFigoUser(email, firstName, lastName);

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is matched to its field by view identity and shown on that field's
        // TextInputLayout; errors from any other view are ignored.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view == emailEditText) {
                emailTextInputLayout.setError(message);
            } else if (view == firstNameEditText) {
                firstNameTextInputLayout.setError(message);
            } else if (view == lastNameEditText) {
                lastNameTextInputLayout.setError(message);
            }
        }

    }
}
