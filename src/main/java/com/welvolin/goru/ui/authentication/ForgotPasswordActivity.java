/*
 * The screen opens with the email filled in from the starting intent and the reset section hidden.
 * The section appears only after sendResetPasswordCode succeeds. Input is checked inline: the
 * email against Patterns.EMAIL_ADDRESS, the code for being non-empty, and the new password for a
 * minimum length. Both requests run on workerScheduler, deliver on uiScheduler, and are bound to
 * the activity lifecycle. EmailLoginFragment treats the RESULT_OK set here as a completed login.
 */
package com.welvolin.goru.ui.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.interactor.user.ResetPasswordInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Two steps: send a reset code to the e-mail, then set a new password with that code. A finished
 * reset stores the returned user and returns RESULT_OK.
 */
public class ForgotPasswordActivity extends BaseActivity {
    /**
     * Intent extra holding the email to fill in; EmailLoginFragment puts the login field's text
     * under this key.
     */
    public static final String EMAIL_KEY = "email";

    private static final int MIN_PASSWORD_LENGTH = 6;

    @Inject
    ResetPasswordInteractor resetPasswordInteractor;

    @Bind(R.id.input_email)
    EditText emailEditText;
    @Bind(R.id.layout_input_email)
    TextInputLayout emailTextInputLayout;

    @Bind(R.id.section_reset_password)
    View resetPasswordSection;

    @Bind(R.id.input_code)
    EditText codeEditText;
    @Bind(R.id.layout_input_code)
    TextInputLayout codeTextInputLayout;

    @Bind(R.id.input_password)
    EditText passwordEditText;
    @Bind(R.id.layout_input_password)
    TextInputLayout passwordTextInputLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.setContentView binds the views, so the fields below can be used only after
        // this call.
        setContentView(R.layout.activity_forgot_password);

        String email = getIntent().getStringExtra(EMAIL_KEY);
        // With no extra, the email field stays empty.
        if (email != null) {
            emailEditText.setText(email);
        }
        resetPasswordSection.setVisibility(View.GONE);
    }

    @Override
    protected String getScreenName() {
        return "Forgot Password";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new AuthenticationModule());
    }

    private boolean validateEmail() {
        emailTextInputLayout.setErrorEnabled(false);
        if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            emailTextInputLayout.setError(getString(R.string.error_email_invalid));
            return false;
        }
        return true;
    }

    @OnClick(R.id.button_send_code)
    void onSendCodeButtonClicked() {
        // An invalid email stops here, before any progress dialog or request.
        if (!validateEmail()) {
            return;
        }
        showProgressIndicator();
        hideSoftKeyboard();
        resetPasswordInteractor.sendResetPasswordCode(emailEditText.getText().toString())
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    hideProgressIndicator();
                    showMessage(R.string.reset_code_sent);
                    // Revealing the section is the only way into the second step, so a code must
                    // be sent before a reset can be made.
                    resetPasswordSection.setVisibility(View.VISIBLE);
                }, errorHandleAction);
    }

    @OnClick(R.id.button_reset_password)
    void onResetPasswordButtonClicked() {
        // Every check runs before the result is used, so all invalid fields show their errors
        // together. For example, an empty code with a 4-character password sets both errors, and
        // valid ends up false.
        boolean valid = validateEmail();
        codeTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setErrorEnabled(false);
        if (TextUtils.isEmpty(codeEditText.getText())) {
            codeTextInputLayout.setError(getString(R.string.error_empty_field));
            valid = false;
        }
        if (passwordEditText.getText().length() < MIN_PASSWORD_LENGTH) {
            passwordTextInputLayout.setError(getString(R.string.error_invalid_password));
            valid = false;
        }
        if (!valid) {
            return;
        }
        showProgressIndicator();
        hideSoftKeyboard();
        // The email, code and new password are all sent together, so the email must still match
        // the one the code was sent to.
        resetPasswordInteractor.resetPassword(emailEditText.getText().toString(),
                codeEditText.getText().toString(), passwordEditText.getText().toString())
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(userGoruResponse -> {
                    hideProgressIndicator();
                    showMessage(R.string.password_reset_success);
                    // Tells EmailLoginFragment, which started this screen for result, that the
                    // user is now logged in.
                    setResult(Activity.RESULT_OK);
                    finish();
                }, errorHandleAction);
    }
}
