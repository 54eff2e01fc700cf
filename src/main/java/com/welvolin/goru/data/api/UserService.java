package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.BooleanStatus;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.User;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Account endpoints; the token header from the interceptor identifies the user for the /me routes.
 */
public interface UserService {
    /**
     * Get current user information
     */
    @GET("/user/me/")
    Observable<GoruResponse<User>> getMe();
    /**
     * Register a new account
     */
    @FormUrlEncoded
    @POST("/user/register/")
    Observable<GoruResponse<User>> register(@Field("username") String username, @Field("email") String email, @Field("password") String password, @Field("device_token") String deviceToken, @Field("device_type") String deviceType);

    /**
     * @param email Username = email
     */
    @FormUrlEncoded
    @POST("/user/login/")
    Observable<GoruResponse<User>> login(@Field("username") String email, @Field("password") String password, @Field("device_token") String deviceToken, @Field("device_type") String deviceType);
    /**
     * Login user with facebook access token.
     * @param facebookToken Facebook access token
     * @return User data response
     */
    @FormUrlEncoded
    @POST("/user/sociallogin/facebook/")
    Observable<GoruResponse<User>> loginWithFacebook(@Field("access_token") String facebookToken);

    /**
     * Check whether an account exists for a Facebook id
     */
    @GET("/user/checkfacebookexist/{facebook_id}")
    Observable<GoruResponse<BooleanStatus>> getFacebookAccountExistence(@Path("facebook_id") String facebookID);

    /**
     * Create account for the current user with email and password
     */
    @FormUrlEncoded
    @POST("/user/me/createaccount")
    Observable<GoruResponse<User>> createAccount(@Field("email") String email, @Field("password") String password);

    /**
     * Update basic information. Create phone number and country code
     */
    @FormUrlEncoded
    @POST("/user/me/")
    Observable<GoruResponse<User>> updateProfile(@Field("first_name") String firstName, @Field("last_name") String lastName, @Field("country_code") String countryCode, @Field("phone") String phone);

    /**
     * Change the current user's password
     */
    @FormUrlEncoded
    @POST("/user/me/changepassword")
    Observable<GoruResponse<User>> changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * Send verification code to user email
     * @param email Email to send the code to
     * @return Response status
     */
    @GET("/user/resetpassword/")
    Observable<GoruResponse<BooleanStatus>> sendVerificationCode(@Query("email") String email);

    /**
     * The same path as sendVerificationCode; GET sends the code, and this POST uses it to set the
     * new password. The email field may hold a phone number.
     */
    @FormUrlEncoded
    @POST("/user/resetpassword/")
    Observable<GoruResponse<User>> resetPassword(@Field("email") String emailOrPhoneNumber, @Field("code") String code, @Field("password_1") String newPassword, @Field("password_2") String confirmPassword);

    /**
     * @param content feedback sent
     */
    @FormUrlEncoded
    @POST("/feedback/")
    Observable<GoruResponse<EmptyModel>> sendFeedback(@Field("email") String email, @Field("content") String content);

    /**
     * Update user info of a Partner
     */
    @FormUrlEncoded
    @POST("/user/service_account/")
    Observable<GoruResponse<User>> updateProfilePartner(@Field("service") String service, @Field("first_name") String firstname,
                                                        @Field("last_name") String lastname, @Field("email") String email,
                                                        @Field("uuid") String uuid, @Field("phone") String phoneNumber);

    /**
     * Track buying plan from Figo
     */
    @FormUrlEncoded
    @POST("/user/figo/plan/")
    Observable<EmptyModel> trackBuyPlanFigo(@Field("plan_id") String plan_id, @Field("title") String title,
                                            @Field("desc") String desc, @Field("bought_time") String bought_time,
                                            @Field("price") double price);

    /**
     * Track redeem coupon from Figo
     */
    @FormUrlEncoded
    @POST("/user/figo/redemption/")
    Observable<EmptyModel> trackRedeemFigo(@Field("redeem_code") String redeem_code,
                                           @Field("redeem_time") String redeem_time);


    /**
     * Takes no parameters; the user is identified by the token header.
     */
    @GET("/user/token/figo/")
    Observable<GoruResponse<EmptyModel>> getFigoToken();

    /**
     * Sends the push token for the signed-in user.
     */
    @FormUrlEncoded
    @POST("/user/token/firebase/")
    Observable<GoruResponse<EmptyModel>> sendFirebaseToken(@Field("firebase_token") String firebaseToken);

    /**
     * Gives a bare EmptyModel, not the GoruResponse wrapper, like the Figo tracking calls.
     */
    @FormUrlEncoded
    @POST("/user/atime/")
    Observable<EmptyModel> updateUserOs(@Field("device_type") String os);
}
