package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.User;

import rx.Observable;

/**
 * User account operations. Each call emits the server's result, either the updated User or an
 * empty model.
 */
public interface UpdateUserInfoInteractor {

    /**
     * Update User Account using information from figo
     * @param firstName first name given on the figo form
     * @param lastName last name given on the figo form
     * @param phoneNumber phone number of the figo account
     * @return Observable
     */
    Observable<User> updateInfoFromFigo(String firstName, String lastName, String phoneNumber);


    /**
     * Replaces the user's phone number and emits the updated User.
     */
    Observable<User> updatePhoneNumber(String phone);

    /**
     * Create a user for goru
     * @param email Email of the user
     * @param password Password of the user
     * @return User entity
     */
    Observable<User> createUser(String email, String password);

    /**
     * Update the user name
     * @param firstName User first name
     * @param lastName User last name
     * @return User entity
     */
    Observable<User> updateName(String firstName, String lastName);

    /**
     * Change user password
     * @param oldPassword current password
     * @param newPassword new password
     * @return User entity
     */
    Observable<User> changePassword(String oldPassword, String newPassword);

    /**
     * Update Country chosen by the user
     * @param countryCode country code
     * @return User entity
     */
    Observable<User> updateCountry(String countryCode);

    /**
     * Emits an empty model on success, with no payload.
     */
    Observable<EmptyModel> updateOsUser();

    /**
     * Records a plan purchase made through figo. figoExchangeRate is a double, so it is subject to
     * floating-point rounding.
     */
    Observable<EmptyModel> trackBuyPlanFigo(String figoTransactionId,
                                            String planId, String planCategory,
                                            String currencyCode, double figoExchangeRate);

    /**
     * Records a redemption against a figo transaction for the given plan.
     */
    Observable<EmptyModel> trackRedeemFigo(String figoTransactionId, String planId);
}
