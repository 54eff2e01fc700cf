/*
 * Declares two asynchronous calls: one sends a reset code to an email address, and one resets the
 * password with email, token and new password.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.response.BooleanStatus;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import rx.Observable;

public interface ResetPasswordInteractor {
    Observable<GoruResponse<BooleanStatus>> sendResetPasswordCode(String email);
    Observable<GoruResponse<User>> resetPassword(String email, String token, String newPassword);
}
