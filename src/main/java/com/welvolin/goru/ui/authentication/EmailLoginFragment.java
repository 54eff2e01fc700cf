/*
 * Collects an email and password, checks them with the Saripaar annotations on the two fields, and
 * logs in through the authentication interactor off the UI thread. The login button clears old
 * errors and calls validate(), which calls back either onValidationSucceeded, leading to login(),
 * or onValidationFailed, which puts each message under its field. A successful login, or a
 * forgot-password screen that returns RESULT_OK, is reported to the host activity through
 * OnFragmentInteractionListener. The listener is set in onAttach and cleared in onDetach, so every
 * use of it checks for null.
 */
package com.welvolin.goru.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.welvolin.goru.R;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Log-in tab: validate email and password, log in, and tell the host activity.
 */
public class EmailLoginFragment extends BaseFragment implements Validator.ValidationListener {
    /**
     * Request code for the forgot-password screen; onActivityResult acts only when the result
     * comes back with this code.
     */
    private static final int FORGOT_PASSWORD_REQUEST_CODE = 0;

    @Inject
    AuthenticationInteractor authenticationInteractor;

    @Inject
    UserInteractor userInteractor;

    /**
     * Read by the Validator; when the text is not an email address, the string resource given here
     * becomes the field's error.
     */
    @Email(messageResId = R.string.error_email_invalid)
    @Bind(R.id.input_email)
    EditText emailEditText;
    @Bind(R.id.layout_input_email)
    TextInputLayout emailTextInputLayout;

    @Bind(R.id.text_show)
    TextView revealPasswordTextView;

    /**
     * Saripaar password rule with a minimum length of 6 characters, the same minimum that
     * ForgotPasswordActivity checks by hand.
     */
    @Password(messageResId = R.string.error_invalid_password, min = 6)
    @Bind(R.id.input_password)
    EditText passwordEditText;
    @Bind(R.id.layout_input_password)
    TextInputLayout passwordTextInputLayout;

    /**
     * Built in onCreate over this fragment's annotated fields, with this fragment as its listener;
     * it reads the fields only when validate() runs from the login button.
     */
    Validator validator;
    private OnFragmentInteractionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(
                new AuthenticationModule());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Press-and-hold reveal: touching down removes the password mask so the text shows
        // plainly, and lifting the finger puts a new mask back on.
        revealPasswordTextView.setOnTouchListener((v, event) -> {
            // Changing the transformation method moves the cursor, so the selection end is saved
            // here and restored once the mask has changed.
            int cursorPosition = passwordEditText.getSelectionEnd();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                passwordEditText.setTransformationMethod(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
            }
            passwordEditText.setSelection(cursorPosition);
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false;
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; otherwise this fails at once with a message
            // naming the activity.
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that a login finishing after detach does not call into an activity that is
        // gone; this is why each callback checks for null.
        listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished password reset stores the returned user, so the user is logged in.
        if (requestCode == FORGOT_PASSWORD_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && listener != null) {
            listener.onLoginCompleted();
        }
    }

    /**
     * Shows progress and hides the keyboard, then runs the login on workerScheduler and delivers
     * the result on uiScheduler. bindToLifecycle ends the subscription with this fragment's
     * lifecycle, and any error goes to the shared errorHandleAction.
     */
    private void login(String email, String password) {
        showProgressIndicator();
        hideSoftKeyboard();
        authenticationInteractor.loginWithEmail(email, password)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(userGoruResponse -> {
                    hideProgressIndicator();
                    if (listener != null) {
                        listener.onLoginCompleted();
                    }
                }, errorHandleAction);
    }

    @OnClick(R.id.button_login)
    void onLoginButtonClicked() {
        // Old errors are cleared first because onValidationFailed sets errors only on the fields
        // that fail. For example, after a bad email is corrected but the password is still short,
        // only the password error remains.
        emailTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Called by the validator only when every annotated field passes, so both values have
        // already been checked.
        login(emailEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the view it failed on. That view is matched to its layout, and the
        // collated message joins the messages of every rule that failed on that field.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            if (view == emailEditText) {
                emailTextInputLayout.setError(message);
            } else if (view == passwordEditText) {
                passwordTextInputLayout.setError(message);
            }
        }
    }

    @OnClick(R.id.button_clear_email)
    void onClearEmailButtonClicked() {
        emailEditText.setText("");
    }

    @OnClick(R.id.button_facebook_login)
    void onFacebookLoginRequested() {
        if (listener != null) {
            listener.onFacebookLoginRequested();
        }
    }

    @OnClick(R.id.button_forgot_password)
    void onForgotPasswordClicked() {
        // Passes the current email text, which may be empty, so the reset screen opens with it
        // filled in; the result comes back in onActivityResult.
        Intent intent = new Intent(getBaseActivity(), ForgotPasswordActivity.class);
        intent.putExtra(ForgotPasswordActivity.EMAIL_KEY, emailEditText.getText().toString());
        startActivityForResult(intent, FORGOT_PASSWORD_REQUEST_CODE);
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces.
     */
    public interface OnFragmentInteractionListener {
        void onFacebookLoginRequested();

        void onLoginCompleted();
    }
}
