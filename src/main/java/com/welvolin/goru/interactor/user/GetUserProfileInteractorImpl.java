/*
 * Implements GetUserProfileInteractor by returning UserService.getMe() directly. userService is
 * field-injected after construction, so get needs injection to have happened first.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import javax.inject.Inject;

import rx.Observable;

public class GetUserProfileInteractorImpl implements GetUserProfileInteractor {
    @Inject UserService userService;

    public GetUserProfileInteractorImpl() {

    }

    @Override public Observable<GoruResponse<User>> get() {
        return userService.getMe();
    }
}
