/*
 * Screen for editing the user's phone number: it fills the field from the current user, checks on
 * done that it is not empty, and saves the new value. The Validator reads the @NotEmpty rule on
 * the field and answers through the two validation callbacks, so it must be created in onCreate
 * before any click. A successful save shows a message and closes the screen.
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
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class EditPhoneActivity extends BaseActivity implements Validator.ValidationListener {

    @Inject
    UserInteractor userInteractor;

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_phone)
    EditText phoneTextView;

    @Bind(R.id.layout_input_phone)
    TextInputLayout phoneTextInputLayout;

    Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initUIComponents, which writes the stored phone into
        // the bound field.
        setContentView(R.layout.activity_edit_phone);
        initUIComponents();
        initFormValidator();
    }

    @Override
    protected String getScreenName() {
        return "Edit Phone";
    }

    private void initUIComponents() {
        User currentUser = userInteractor.get();
        phoneTextView.setText(currentUser.getPhone());
    }

    private void initFormValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    @OnClick(R.id.button_done)
    void onDoneButtonClicked() {
        // Clears any earlier error first; if the field is still empty, onValidationFailed sets it
        // again.
        phoneTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressIndicator();
        // Runs on the worker scheduler, reports on the UI scheduler, and is dropped by
        // bindToLifecycle if the activity's lifecycle ends first; failures go to errorHandleAction
        // instead of the success block.
        updateUserInfoInteractor.updatePhoneNumber(phoneTextView.getText().toString())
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
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Only errors for the phone field are shown; for example an empty field gives one
            // error whose message comes from error_empty_field and is set on the input layout.
            if (view == phoneTextView) {
                phoneTextInputLayout.setError(message);
            }
        }
    }

    @OnClick(R.id.button_clear_phone)
    void onClearEmailButtonClicked() {
        phoneTextView.setText("");
    }
}
