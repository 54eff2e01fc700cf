/*
 * Collects an email and a password, checks them with Saripaar using the field annotations, and on
 * success sends them to UpdateUserInfoInteractor.createUser. The done button clears old errors and
 * starts validation. The Validator then calls either onValidationSucceeded or onValidationFailed
 * on this activity. On success the request runs off the UI thread, a confirmation is shown and the
 * screen closes. Validation errors are placed under the matching input.
 */
package com.welvolin.goru.ui.user.edit;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.welvolin.goru.R;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Lets a user without an e-mail account (social login) set an e-mail and a password.
 */
public class CreateAccountActivity extends BaseActivity implements Validator.ValidationListener {

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    /**
     * Saripaar reads this annotation from the field, so the binder must have filled the field
     * before validate() runs.
     */
    @Email(messageResId = R.string.error_email_invalid)
    @Bind(R.id.input_email)
    EditText emailEditText;

    @Bind(R.id.layout_input_email)
    TextInputLayout emailTextInputLayout;

    /**
     * A password shorter than 6 characters fails with error_invalid_password: "abc12" (5
     * characters) is rejected, while "abc123" meets the minimum.
     */
    @Password(messageResId = R.string.error_invalid_password, min = 6)
    @Bind(R.id.input_password)
    EditText passwordEditText;

    @Bind(R.id.layout_input_password)
    TextInputLayout passwordTextInputLayout;

    Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);

        // The Validator receives this activity both as the object whose annotated fields it checks
        // and, on the next line, as its listener.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected String getScreenName() {
        return "Create Account";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    @OnClick(R.id.button_done)
    void onDoneButtonClicked() {
        // Errors from the previous attempt are cleared first; otherwise a field fixed since the
        // last tap would keep its old message.
        emailTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The success callback hides the progress indicator; failures are passed to the shared
        // errorHandleAction.
        showProgressIndicator();
        hideSoftKeyboard();
        // Both texts are read on the UI thread before subscribeOn moves the request to the worker
        // scheduler.
        updateUserInfoInteractor.createUser(emailEditText.getText().toString(),
                passwordEditText.getText().toString())
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(user -> {
                    hideProgressIndicator();
                    showMessage(R.string.profile_updated);
                    finish();
                }, errorHandleAction);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the view that failed, and its collated message, which joins all of
        // that view's failed rules, goes onto that input's wrapper. An error on any other view is
        // ignored.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view == emailEditText) {
                emailTextInputLayout.setError(message);
            } else if (view == passwordEditText) {
                passwordTextInputLayout.setError(message);
            }
        }
    }

    @OnClick(R.id.button_clear_email)
    void onClearEmailButtonClicked() {
        // Only the email text is cleared; any error already shown on its wrapper stays.
        emailEditText.setText("");
    }
}
