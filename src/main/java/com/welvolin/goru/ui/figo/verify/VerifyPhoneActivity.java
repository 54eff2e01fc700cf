package com.welvolin.goru.ui.figo.verify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.login.LoginFigoActivity;
import com.welvolin.goru.ui.figo.util.FigoMobileUtil;

import hugo.weaving.DebugLog;

import java.util.Arrays;
import java.util.List;

/**
 * Verifies the user's phone number with a code sent by DataX, then creates the Figo account
 * (LoginFigoActivity). Ends with RESULT_OK once the account exists.
 */
public class VerifyPhoneActivity extends BaseActivity {

    private static final String TAG = "VerifyPhone";

    private static final int COUNTRY_REQUEST_CODE = 1;
    private static final int CREATE_FIGO_REQUEST_CODE = 3;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_country_code)
    TextView countryCodeTextView;
    @Bind(R.id.input_phone)
    EditText phoneInput;
    @Bind(R.id.layout_verify_code)
    View verifyCodeView;
    @Bind(R.id.input_code)
    EditText codeInput;

    String countryCode;
    String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        countryCode = FigoMobileUtil.getSingaporeDialingCode();
        countryCodeTextView.setText(countryCode);
        verifyCodeView.setVisibility(View.GONE);
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new VerifyPhoneModule());
    }

    @OnClick(R.id.text_country_code)
    void onCountryCodeClick() {
        startActivityForResult(new Intent(this, SearchCountryActivity.class), COUNTRY_REQUEST_CODE);
    }

    @OnClick(R.id.btn_send_code)
    void onSendCodeClick() {
        hideSoftKeyboard();
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneInput.setError(getString(R.string.error_empty_field));
            return;
        }
        phoneNumber = countryCode + phone;
        showProgressIndicator();
        Despatcher.getmDespatcher(getApplicationContext()).verifyMSISDN(phoneNumber,
                (index, type, message, code) -> runOnUiThread(() -> handleSendCode(type, message)));
    }

    @DebugLog
    private void handleSendCode(String type, String message) {
        hideProgressIndicator();
        if ("success".equals(type)) {
            verifyCodeView.setVisibility(View.VISIBLE);
            showMessage(R.string.verification_code_sent);
        } else {
            showMessage(TextUtils.isEmpty(message) ? getString(R.string.error_send_verification_code) : message);
        }
    }

    @OnClick(R.id.btn_verify)
    void onVerifyClick() {
        hideSoftKeyboard();
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            codeInput.setError(getString(R.string.error_empty_field));
            return;
        }
        showProgressIndicator();
        Despatcher.getmDespatcher(getApplicationContext()).verifyOTP(code, phoneNumber,
                (index, type, message, resultCode) -> runOnUiThread(() -> handleVerifyCode(type, message)));
    }

    @DebugLog
    private void handleVerifyCode(String type, String message) {
        hideProgressIndicator();
        // A wrong code is still a "success" reply: the library tells it by "verified"/"not_verified".
        if ("success".equals(type) && "verified".equals(message)) {
            Intent intent = new Intent(this, LoginFigoActivity.class);
            intent.putExtra("phone", phoneNumber);
            startActivityForResult(intent, CREATE_FIGO_REQUEST_CODE);
        } else {
            showMessage(TextUtils.isEmpty(message) || "success".equals(type) ? getString(R.string.error_verify_code) : message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUNTRY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("country_code");
            if (!TextUtils.isEmpty(code)) {
                countryCode = code.startsWith("+") ? code : "+" + code;
                countryCodeTextView.setText(countryCode);
            }
        } else if (requestCode == CREATE_FIGO_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
