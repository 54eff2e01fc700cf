package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import rx.Observable;

/**
 * Sign-up and login; a successful call stores the returned user as the current one.
 */
public interface AuthenticationInteractor {

    /**
     * Service errors pass through unchanged; the user is stored only when a response is emitted.
     */
    Observable<GoruResponse<User>> registerWithEmail(String email, String password);

    Observable<GoruResponse<User>> loginWithEmail(String email, String password);

    Observable<GoruResponse<User>> loginWithFacebook(String facebookAccessToken);
}
