/*
 * Forwards password-reset requests to UserService. A successful reset also hands the returned user
 * to UserInteractor.update before subscribers see the response.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.BooleanStatus;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import javax.inject.Inject;

import rx.Observable;

public class ResetPasswordInteractorImpl implements ResetPasswordInteractor {

    @Inject UserService userService;
    @Inject UserInteractor userInteractor;

    public ResetPasswordInteractorImpl() {

    }

    @Override
    public Observable<GoruResponse<BooleanStatus>> sendResetPasswordCode(String email) {
        return userService.sendVerificationCode(email);
    }

    @Override
    public Observable<GoruResponse<User>> resetPassword(String email, String token, String newPassword) {
        // newPassword fills both of the last two arguments, so the two always match. update runs
        // in doOnNext once for each emitted response, and only after subscription.
        return userService.resetPassword(email, token, newPassword, newPassword)
                .doOnNext(userGoruResponse -> userInteractor.update(userGoruResponse.getData()));
    }
}
