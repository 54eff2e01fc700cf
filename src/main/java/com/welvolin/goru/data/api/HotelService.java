/*
 * Retrofit endpoints for hotels. Detail comes from the shared content-detail path. Room
 * availability is posted as one serialized form object, and a booking is posted as
 * form-url-encoded fields covering guest, contact, card, room and rate data. Each call returns an
 * Observable of a GoruResponse wrapping its own model type.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.AgodaAvailabilityResponse;
import com.welvolin.goru.data.model.AgodaBookingResponse;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;
import com.welvolin.goru.data.model.HotelDetail;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface HotelService {
    /**
     * Both path values are boxed Integers, unlike the int parameters in the event and guide
     * services, so callers can pass null; Retrofit rejects a null path value when it builds the
     * request.
     */
    @GET("/content/detail/{id}/{type}")
    Observable<GoruResponse<HotelDetail>> getHotelDetail(@Path("id") Integer hotelId, @Path("type") Integer type);

    @POST("/book/agoda/availability/")
    Observable<GoruResponse<AgodaAvailabilityResponse>> getAvailableHotelRooms(@Body AgodaCheckAvailabilityForm form);

    /**
     * Every field is a String, including counts, rates and the newsletter flag, so callers format
     * numbers and booleans themselves. Retrofit 1 leaves a field out of the body when its value is
     * null. Because there are many adjacent String parameters, swapping two arguments still
     * compiles and only shows up as wrong server data.
     */
    @FormUrlEncoded
    @POST("/book/agoda/")
    Observable<GoruResponse<AgodaBookingResponse>> book(@Field("currency") String currency
                                                        , @Field("search_id") String searchId
                                                        , @Field("customer_first_name") String customerFirstName
                                                        , @Field("customer_title") String customerTitle
                                                        , @Field("customer_language") String customerLanguage
                                                        , @Field("customer_email") String customerEmail
                                                        , @Field("customer_last_name") String customerLastName
                                                        , @Field("customer_newsletter") String customerNewsletter
                                                        , @Field("guest_country_of_passport") String guestCountryOfPassport
                                                        , @Field("phone_number") String phoneNumber
                                                        , @Field("phone_country_code") String phoneCountryCode
                                                        , @Field("phone_area_code") String phoneAreaCode
                                                        , @Field("card_issuing_bank") String cardIssuingBank
                                                        , @Field("card_number") String cardNumber
                                                        , @Field("card_cvc") String cardCvc
                                                        , @Field("card_holder_name") String cardHolderName
                                                        , @Field("card_expiry_date") String cardExpiryDate
                                                        , @Field("card_country_of_issue") String cardCountryOfIssue
                                                        , @Field("card_card_type") String cardCardType
                                                        , @Field("room_line_item_id") String roomLineItemId
                                                        , @Field("room_children") String roomChildren
                                                        , @Field("room_rateplan") String roomRateplan
                                                        , @Field("room_adults") String roomAdults
                                                        , @Field("room_count") String roomCount
                                                        , @Field("rate_fees") String rateFees
                                                        , @Field("rate_tax") String rateTax
                                                        , @Field("rate_exclusive") String rateExclusive
                                                        , @Field("rate_inclusive") String rateInclusive
                                                        );
}
