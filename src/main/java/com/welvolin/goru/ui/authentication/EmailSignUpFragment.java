/*
 * Runs the email sign-up screen: the form is validated, the user must accept an agreement screen,
 * and only then is the account registered. A sign-up click clears old field errors and calls
 * validate. On success the agreement activity is started for a result, and a RESULT_OK result
 * sends the typed email and password to registerWithEmail on a worker thread. Completion notifies
 * the host activity through OnFragmentInteractionListener and sends tracking events. The validator
 * is built in onCreate, before any click can reach it, and the listener is set only between
 * onAttach and onDetach.
 */
package com.welvolin.goru.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EmailSignUpFragment extends BaseFragment implements Validator.ValidationListener {
    /**
     * Request code for the agreement activity; onActivityResult only proceeds when it sees this
     * code together with RESULT_OK.
     */
    private static final int AGREE_REQUEST_CODE = 0;
    @Inject
    AuthenticationInteractor authenticationInteractor;

    /**
     * Saripaar reads these annotations when validate runs; the password rule below requires at
     * least 6 characters.
     */
    @Email(messageResId = R.string.error_email_invalid)
    @Bind(R.id.input_email)
    EditText emailEditText;
    @Bind(R.id.layout_input_email)
    TextInputLayout emailTextInputLayout;

    @Bind(R.id.text_show)
    TextView revealPasswordTextView;

    @Password(messageResId = R.string.error_invalid_password, min = 6)
    @Bind(R.id.input_password)
    EditText passwordEditText;
    @Bind(R.id.layout_input_password)
    TextInputLayout passwordTextInputLayout;

    @Inject
    UserInteractor userInteractor;
    Validator validator;
    private OnFragmentInteractionListener listener;

    public static EmailSignUpFragment newInstance() {
        EmailSignUpFragment fragment = new EmailSignUpFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here from this fragment's annotated fields and reused for every sign-up
        // click.
        initFormValidator();
    }

    private void initFormValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList(
                new AuthenticationModule());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_sign_up, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUIComponents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AGREE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The fields are read again at this point, so the values registered are whatever the
            // fields hold when the agreement screen returns.
            signUp(emailEditText.getText().toString(), passwordEditText.getText().toString());
        }
    }

    public void showAgreementScreen() {
        Intent intent = new Intent(getBaseActivity(), AgreementActivity.class);
        startActivityForResult(intent, AGREE_REQUEST_CODE);
    }

    private void signUp(String email, String password) {
        showProgressIndicator();
        hideSoftKeyboard();
        // Registration runs on workerScheduler and delivers on uiScheduler, and bindToLifecycle
        // ties the subscription to the fragment's lifecycle. Failures go to errorHandleAction,
        // which skips the success steps.
        authenticationInteractor.registerWithEmail(email, password)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(userGoruResponse -> {
                    hideProgressIndicator();
                    listener.onLoginCompleted();

                    trackSignUpComplete();
                }, errorHandleAction);
    }

    private void trackSignUpComplete() {
        Log.v(TAG, "email " + userInteractor.get().getEmail());

        // Sent as the value of the Google Analytics hit. The same registration_completed name is
        // used for the contest, AppsFlyer and Firebase events below.
        int engagementPoint = 20;
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("On Boarding")
                .setAction("Registration Completed")
                .setValue(engagementPoint)
                .build());

        contestEventInteractor.sendEvent(new ContestEvent.Builder("registration_completed")
                .build());


        // AppsFlyer
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(getActivity(), "registration_completed", eventValue);

        // Firebase
        Bundle params = new Bundle();

        FirebaseAnalytics.getInstance(getActivity()).logEvent("registration_completed", params);
    }

    private void initUIComponents() {
        revealPasswordTextView.setOnTouchListener((view, event) -> {
            // Changing the transformation method resets the selection, so the cursor position is
            // saved here and restored after the switch.
            int cursorPosition = passwordEditText.getSelectionEnd();
            // Holding a finger on the label shows the password as plain text and lifting it masks
            // the password again. Other actions, such as ACTION_CANCEL, leave the current state
            // unchanged.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                passwordEditText.setTransformationMethod(null);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
            }
            passwordEditText.setSelection(cursorPosition);
            // Returning false leaves the touch event unconsumed.
            return false;
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // Fails fast when the host activity does not implement the callback interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity, which is why
        // onFacebookLoginRequested checks for null.
        listener = null;
    }

    @OnClick(R.id.button_sign_up)
    void onLoginButtonClicked() {
        // Hides errors left by a previous failed validation before validating again.
        emailTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showAgreementScreen();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is matched to its text field by identity; an error for any other view is not
        // displayed.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view == emailEditText) {
                emailTextInputLayout.setError(message);
            } else if (view == passwordEditText) {
                passwordTextInputLayout.setError(message);
            }
        }
    }

    @OnClick(R.id.button_clear_email)
    void onClearEmailButtonClicked() {
        // Clears only the email field; the password text is kept.
        emailEditText.setText("");
    }

    @OnClick(R.id.button_facebook_login)
    void onFacebookLoginRequested() {
        if (listener != null) {
            listener.onFacebookLoginRequested();
        }
    }

    /**
     * Callbacks the host activity must implement, enforced by the cast in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFacebookLoginRequested();

        void onLoginCompleted();
    }
}
