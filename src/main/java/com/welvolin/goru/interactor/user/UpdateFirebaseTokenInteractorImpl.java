/*
 * Reads this device's current Firebase instance token and sends it to the backend through
 * UserService, returning that call's Observable.
 */
package com.welvolin.goru.interactor.user;

import com.google.firebase.iid.FirebaseInstanceId;
import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Observable;

public class UpdateFirebaseTokenInteractorImpl implements UpdateFirebaseTokenInteractor {

    @Inject
    UserService userService;

    @Override
    @DebugLog
    public Observable<GoruResponse<EmptyModel>> sendFirebaseToken() {
        // The token is read when sendFirebaseToken is called, not when the Observable is
        // subscribed, so a later token change needs another call.
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        return userService.sendFirebaseToken(firebaseToken);
    }
}
