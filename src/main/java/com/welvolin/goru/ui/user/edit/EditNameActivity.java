/*
 * Lets the user edit their first and last name. onCreate fills both fields from the current user
 * and builds a Saripaar Validator over this activity's annotated fields. The done button clears
 * old errors and starts validation, which calls back exactly one of the two listener methods. On
 * success the names go to updateUserInfoInteractor on the worker scheduler and the screen closes.
 * On failure each message is shown under its field. The validator is only created in onCreate, so
 * a click cannot be handled before that.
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

/**
 * Screen for editing the user's first and last name.
 */
public class EditNameActivity extends BaseActivity implements Validator.ValidationListener {

    @Inject
    UserInteractor userInteractor;

    @Inject
    UpdateUserInfoInteractor updateUserInfoInteractor;

    /**
     * An empty first name fails with error_empty_field, and onValidationFailed puts that message
     * on firstNameTextInputLayout.
     */
    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_first_name)
    EditText firstNameEditText;

    @Bind(R.id.layout_input_first_name)
    TextInputLayout firstNameTextInputLayout;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_last_name)
    EditText lastNameEditText;

    @Bind(R.id.layout_input_last_name)
    TextInputLayout lastNameTextInputLayout;

    Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);

        User currentUser = userInteractor.get();
        if (currentUser != null) {
            // The text fields are used right after setContentView, so they must already be bound
            // by then. With no current user both fields stay empty, and pressing done at once
            // fails validation on both.
            firstNameEditText.setText(currentUser.getFirstName());
            lastNameEditText.setText(currentUser.getLastName());
        }

        // Validator(this) reads the rule annotations on this activity's fields, here the two
        // @NotEmpty names, and reports to the listener set next.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected String getScreenName() {
        return "Edit Name";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    @OnClick(R.id.button_done)
    void onDoneButtonClicked() {
        // Turning error display off clears the messages from the last attempt, so a field
        // corrected since then no longer shows one.
        firstNameTextInputLayout.setErrorEnabled(false);
        lastNameTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressIndicator();
        hideSoftKeyboard();
        // The request runs on workerScheduler and its result on uiScheduler, so hiding the
        // progress indicator, showing the message and finish all happen on the UI thread.
        // bindToLifecycle ends the subscription with the activity. Failures go to
        // errorHandleAction instead of the success lambda.
        updateUserInfoInteractor.updateName(firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString())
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
        // Saripaar gives one error per failing view. getCollatedErrorMessage joins the messages of
        // all rules that view broke. Views are matched by identity, and errors for any other view
        // are ignored.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view == firstNameEditText) {
                firstNameTextInputLayout.setError(message);
            } else if (view == lastNameEditText) {
                lastNameTextInputLayout.setError(message);
            }
        }
    }
}
