/*
 * Declares one asynchronous call that sends feedback text along with an email address.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;

import rx.Observable;

public interface SendFeedbackInteractor {
    Observable<GoruResponse<EmptyModel>> sendFeedback(String email, String content);
}
