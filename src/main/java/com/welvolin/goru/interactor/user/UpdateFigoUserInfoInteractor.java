/*
 * Declares Observable-based calls that fetch a Figo token, update a name, create a user, and
 * create a full user that emits a String.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.User;

import rx.Observable;

public interface UpdateFigoUserInfoInteractor {
    Observable<String> getFigoToken();
    Observable<User> updateName(String firstName, String lastName);
    Observable<User> createUser(String email, String phoneNumber, String uuid);

    Observable<String> createFullUser(String email, String phoneNumber, String uuid, String firstName, String lastName);
}
