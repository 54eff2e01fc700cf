/*
 * Sends profile, password, account and tracking requests through UserService and returns them as
 * Observables. Calls that return a user unwrap the GoruResponse payload and then save that user
 * through UserInteractor, so the locally stored user follows what the server sent back. The OS
 * update and the two tracking calls return the service Observable unchanged and save nothing. Both
 * fields are filled by the injection adapter, and they must be set before any method runs.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.User;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Observable;

public class UpdateUserInfoInteractorImpl implements UpdateUserInfoInteractor {

    @Inject
    UserService userService;

    @Inject
    UserInteractor userInteractor;

    @Override
    public Observable<User> updateName(String firstName, String lastName) {
        // The save happens in doOnNext, so nothing is stored until a caller subscribes and a user
        // is emitted; an error skips it and leaves the old user in place.
        return userService.updateProfile(firstName, lastName, null, null)
                .map(GoruResponse::getData)
                .doOnNext(user -> userInteractor.update(user));
    }

    @Override
    public Observable<User> updateCountry(String countryCode) {
        return userService.updateProfile(null, null, countryCode, null)
                .map(GoruResponse::getData)
                .doOnNext(user -> userInteractor.update(user));
    }

    @Override
    public Observable<User> updatePhoneNumber(String phoneNumber) {
        return userService.updateProfile(null, null, null, phoneNumber)
                .map(GoruResponse::getData)
                .doOnNext(user -> userInteractor.update(user));
    }

    @Override
    public Observable<User> changePassword(String oldPassword, String newPassword) {
        // The result is the user returned by the service after the change, and that user replaces
        // the stored one, token included.
        return userService.changePassword(oldPassword, newPassword)
                .map(GoruResponse::getData)
                .doOnNext(user -> userInteractor.update(user));
    }

    @Override
    public Observable<User> updateInfoFromFigo(String firstName, String lastName, String phoneNumber) {
        // Sends name and phone together in one request, with a null country, unlike the three
        // single-field updates above.
        return userService.updateProfile(firstName, lastName, null, phoneNumber)
                .map(GoruResponse::getData)
                .doOnNext(user -> userInteractor.update(user));
    }

    @Override
    public Observable<User> createUser(String email, String password) {
        // A successful sign-up stores the returned user, so isLoggedIn becomes true right after
        // it.
        return userService.createAccount(email, password)
                .map(GoruResponse::getData)
                .doOnNext(user -> userInteractor.update(user));
    }

    @Override
    public Observable<EmptyModel> updateOsUser() {
        // Always sends the fixed value "android"; the EmptyModel result changes nothing stored
        // locally.
        return userService.updateUserOs("android");
    }

    @DebugLog
    @Override
    public Observable<EmptyModel> trackBuyPlanFigo(String planId, String planTitle, String planDesc, String boughtTime, double price) {
        return userService.trackBuyPlanFigo(planId, planTitle, planDesc, boughtTime, price);
    }

    @DebugLog
    @Override
    public Observable<EmptyModel> trackRedeemFigo(String redeemCode, String redeemTime) {
        // Upper-cases the code before sending, so "ab12" goes out as "AB12"; a null code throws at
        // once, before any Observable is built.
        return userService.trackRedeemFigo(redeemCode.toUpperCase(), redeemTime);
    }

}
