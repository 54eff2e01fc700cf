/*
 * Passes email and content unchanged to UserService.sendFeedback and returns its Observable.
 * userService is set by field injection, so it is null before injection.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;

import javax.inject.Inject;

import rx.Observable;

public class SendFeedbackInteractorImpl implements SendFeedbackInteractor {

    @Inject UserService userService;

    @Override
    public Observable<GoruResponse<EmptyModel>> sendFeedback(String email, String content) {
        return userService.sendFeedback(email, content);
    }
}
