/*
 * Starts the Facebook SDK login as soon as the screen is created, then trades the returned access
 * token for an app login through the authentication interactor. The SDK is initialized and the
 * callback is registered with a CallbackManager before the login is requested. The SDK's answer
 * reaches facebookCallback only because onActivityResult forwards it to that manager. Callers
 * learn the outcome from the result code alone: RESULT_OK is set only after the API login
 * succeeds.
 */
package com.welvolin.goru.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Logs in with the Facebook SDK, then hands the Facebook access token to the API's social login.
 * Finishes with RESULT_OK once the user is stored; a cancelled or failed login just finishes.
 */
public class FacebookLoginActivity extends BaseActivity {

    @Inject
    AuthenticationInteractor authenticationInteractor;

    CallbackManager callbackManager;

    /**
     * Receives the outcome of the Facebook login.
     */
    final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // Only the token string is sent on; the rest of the LoginResult is not used.
            loginWithFacebook(loginResult.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onError(FacebookException error) {
            showMessage(error.getMessage());
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK has to be initialized before the callback manager is created and LoginManager is
        // used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);

        // The login is requested only on first creation. After the activity is recreated, the
        // pending answer still arrives through onActivityResult, so a second login dialog is not
        // opened.
        if (savedInstanceState == null) {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    @Override
    protected String getScreenName() {
        // Name reported to analytics by BaseActivity each time the screen resumes.
        return "Facebook Login";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is how the SDK result reaches facebookCallback; without it, no callback
        // method would ever run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An API error is passed to the shared error handler and the screen then finishes without
     * setting RESULT_OK, the same as a cancelled Facebook login.
     */
    private void loginWithFacebook(String facebookToken) {
        showProgressIndicator();
        authenticationInteractor.loginWithFacebook(facebookToken)
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(userGoruResponse -> {
                    hideProgressIndicator();
                    setResult(Activity.RESULT_OK);
                    finish();
                }, throwable -> {
                    errorHandleAction.call(throwable);
                    finish();
                });
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new AuthenticationModule());
    }
}
