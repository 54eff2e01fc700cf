/*
 * Signs users up or in through UserService and stores the returned user through UserInteractor.
 * The email calls also send this device's Firebase token and the device type. The user is stored
 * in doOnNext before the response reaches the subscriber, and nothing is stored when the call
 * errors.
 */
package com.welvolin.goru.interactor.user;

import com.google.firebase.iid.FirebaseInstanceId;
import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import javax.inject.Inject;

import rx.Observable;

public class AuthenticationInteractorImpl implements AuthenticationInteractor {

    /**
     * Sent with the device token on register and email login only.
     */
    private static final String DEVICE_TYPE = "android";

    @Inject
    UserService userService;

    @Inject
    UserInteractor userInteractor;

    public AuthenticationInteractorImpl() {
    }

    @Override
    public Observable<GoruResponse<User>> registerWithEmail(String email, String password) {
        // The e-mail address doubles as the user name.
        return userService.register(email, email, password, getDeviceToken(), DEVICE_TYPE)
                .doOnNext(response -> userInteractor.update(response.getData()));
    }

    @Override
    public Observable<GoruResponse<User>> loginWithEmail(String email, String password) {
        // Stores response.getData() before the subscriber gets the response, so the user is saved
        // even if the subscriber then fails.
        return userService.login(email, password, getDeviceToken(), DEVICE_TYPE)
                .doOnNext(response -> userInteractor.update(response.getData()));
    }

    @Override
    public Observable<GoruResponse<User>> loginWithFacebook(String facebookAccessToken) {
        // Facebook login passes only the access token, with no device token or type.
        return userService.loginWithFacebook(facebookAccessToken)
                .doOnNext(response -> userInteractor.update(response.getData()));
    }

    private String getDeviceToken() {
        // Fetched at each call, not cached, so a refreshed token is sent on the next login; it can
        // be null before Firebase has issued one.
        return FirebaseInstanceId.getInstance().getToken();
    }
}
