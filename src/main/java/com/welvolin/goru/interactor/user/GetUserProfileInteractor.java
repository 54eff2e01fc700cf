/*
 * Declares one operation, get, which returns an Observable emitting a User wrapped in a
 * GoruResponse.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import rx.Observable;

public interface GetUserProfileInteractor {
    Observable<GoruResponse<User>> get();
}
