/*
 * Changes the password after the user enters the current one and a new one. onCreate sets the
 * layout and builds a Saripaar Validator over the annotated password fields. The done button
 * clears earlier errors and validates. Success sends both values to
 * updateUserInfoInteractor.changePassword off the UI thread and closes the screen when it
 * completes. Failure puts each field's message on its TextInputLayout.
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.welvolin.goru.R;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for changing the password: the current one and a new one of at least 6 characters.
 */
public class EditPasswordActivity extends BaseActivity implements Validator.ValidationListener {

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    /**
     * The current password only has to be non-empty here; whether it is correct is decided by
     * changePassword.
     */
    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_old_password)
    EditText oldPasswordEditText;

    @Bind(R.id.layout_input_old_password)
    TextInputLayout oldPasswordTextInputLayout;

    /**
     * The length rule fails for a new password shorter than six characters: five characters shows
     * error_invalid_password, six passes this check.
     */
    @Password(messageResId = R.string.error_invalid_password, min = 6)
    @Bind(R.id.input_new_password)
    EditText newPasswordEditText;

    @Bind(R.id.layout_input_new_password)
    TextInputLayout newPasswordTextInputLayout;

    Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);

        // The validator is built only here, so onDoneButtonClicked depends on onCreate having run
        // first.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected String getScreenName() {
        return "Edit Password";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    @OnClick(R.id.button_done)
    void onDoneButtonClicked() {
        // Disabling the errors removes last attempt's messages before validation decides which to
        // show again.
        oldPasswordTextInputLayout.setErrorEnabled(false);
        newPasswordTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressIndicator();
        hideSoftKeyboard();
        // The values go out in the order old password, then new password. The result is observed
        // on uiScheduler, so the UI calls in the lambda run on the main thread. Errors go to
        // errorHandleAction, and bindToLifecycle stops delivery once the activity ends.
        updateUserInfoInteractor.changePassword(oldPasswordEditText.getText().toString(),
                newPasswordEditText.getText().toString())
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
        // Each error names the view whose rules failed. Matching by identity routes the
        // old-password message and the new-password message to their own layouts, and any other
        // view is skipped.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view == oldPasswordEditText) {
                oldPasswordTextInputLayout.setError(message);
            } else if (view == newPasswordEditText) {
                newPasswordTextInputLayout.setError(message);
            }
        }
    }
}
