package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;

import rx.Observable;

/**
 * Registers this device's push token with the backend.
 */
public interface UpdateFirebaseTokenInteractor {

    /**
     * Send Firebase Token to Backend
     * @return Observable
     */
    Observable<GoruResponse<EmptyModel>> sendFirebaseToken();
}
