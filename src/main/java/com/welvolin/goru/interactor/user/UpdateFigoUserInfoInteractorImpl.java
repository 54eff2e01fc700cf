/*
 * Wraps the figo partner-profile and token calls of UserService as Observables. Each profile
 * method calls updateProfilePartner with the partner name "figo" and passes null for the fields it
 * does not send. updateName and createUser cast the response data to User and hand it to
 * UserInteractor.update before emitting it. createFullUser emits only the response message, and
 * getFigoToken emits only the token.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.User;

import javax.inject.Inject;

import rx.Observable;

public class UpdateFigoUserInfoInteractorImpl implements UpdateFigoUserInfoInteractor {

    /**
     * These fields are set by the inject adapter after the no-argument constructor returns, so
     * they are still null inside any constructor.
     */
    @Inject
    UserService userService;

    @Inject
    UserInteractor userInteractor;

    @Override
    public Observable<User> updateName(String firstName, String lastName) {
        return userService.updateProfilePartner("figo", firstName, lastName, null, null, null)
                .map((GoruResponse userGoruResponse) -> (User) userGoruResponse.getData())
                .doOnNext((user) -> userInteractor.update(user));
    }

    @Override
    public Observable<User> createUser(String email, String phoneNumber, String uuid) {
        // Sends email, uuid and phone with null names; the endpoint takes uuid before phoneNumber.
        return userService.updateProfilePartner("figo", null, null, email, uuid, phoneNumber)
                .map((GoruResponse userGoruResponse) -> (User) userGoruResponse.getData())
                .doOnNext((user) -> userInteractor.update(user));
    }

    @Override
    public Observable<String> createFullUser(String email, String phoneNumber, String uuid, String firstName, String lastName) {
        return userService.updateProfilePartner("figo", firstName, lastName, email, uuid, phoneNumber)
            .map((GoruResponse userGoruResponse) -> userGoruResponse.getMessage());
    }

    @Override
    public Observable<String> getFigoToken() {
        return userService.getFigoToken()
            .map((GoruResponse userGoruResponse) -> userGoruResponse.getToken());
    }
}
