/*
 * Collects a reply e-mail and feedback text, validates them against the annotations on the input
 * fields, and on success sends both through SendFeedbackInteractor and closes the screen. A tap on
 * send clears earlier errors, then the Validator calls back onValidationSucceeded or
 * onValidationFailed. The e-mail is prefilled from the current user when there is one.
 */
package com.welvolin.goru.ui.misc;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.SendFeedbackInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Sends the user's feedback text with a reply e-mail; an empty text is refused.
 */
public class SendFeedbackActivity extends BaseActivity implements Validator.ValidationListener {

    @Inject
    UserInteractor userInteractor;

    @Inject
    SendFeedbackInteractor sendFeedbackInteractor;

    @Email(messageResId = R.string.error_email_invalid)
    @Bind(R.id.input_email)
    EditText emailEditText;

    @Bind(R.id.layout_input_email)
    TextInputLayout emailTextInputLayout;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Bind(R.id.input_feedback)
    EditText feedbackEditText;

    @Bind(R.id.layout_input_feedback)
    TextInputLayout feedbackTextInputLayout;

    Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);

        // When no user is stored, the e-mail field is left for the user to fill in.
        User currentUser = userInteractor.get();
        if (currentUser != null) {
            emailEditText.setText(currentUser.getEmail());
        }

        // The Validator reads the validation annotations on this activity's fields, and it reports
        // results to this activity as the listener.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected String getScreenName() {
        return "Send Feedback";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    @OnClick(R.id.button_send)
    void onSendButtonClicked() {
        // Errors are switched off first, so only problems found in this round are shown.
        emailTextInputLayout.setErrorEnabled(false);
        feedbackTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressIndicator();
        hideSoftKeyboard();
        // Both texts are read at send time. The request runs on the worker scheduler, its result
        // is delivered on the UI thread, and it is tied to the activity lifecycle.
        sendFeedbackInteractor.sendFeedback(emailEditText.getText().toString(),
                feedbackEditText.getText().toString())
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    hideProgressIndicator();
                    showMessage(R.string.feedback_sent);
                    // The screen closes only after a successful response; errors are handled by
                    // errorHandleAction.
                    finish();
                }, errorHandleAction);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Each error is matched to its input by view identity and shown on that input's
            // layout; errors for any other view are ignored.
            if (view == emailEditText) {
                emailTextInputLayout.setError(message);
            } else if (view == feedbackEditText) {
                feedbackTextInputLayout.setError(message);
            }
        }
    }
}
