package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.DealDetail;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.Redemption;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Deal endpoints; all calls go through the interceptor headers and the error handler.
 */
public interface DealService {
    /**
     * @param page Page index
     * @param keyword search keyword
     */
    @GET("/coupon/")
    Observable<GoruListResponse<Entity>> getOfferList(@Query("page") int page, @Query("query") String keyword, @Query("not_expired") boolean not_expired);

    /**
     * Same endpoint with no search or expiry filter.
     */
    @GET("/coupon/")
    Observable<GoruListResponse<Entity>> getOfferList(@Query("page") int page);

    /**
     * @param id DealId
     */
    @GET("/coupon/{id}/")
    Observable<GoruResponse<DealDetail>> getDetail(@Path("id") int id, @Query("tourist_id") Integer touristId);

    /**
     * @param couponId Coupon id, sent as a String
     * @param touristId Id of tourist if this user is tourist
     */
    @FormUrlEncoded
    @POST("/coupon/redeem/")
    Observable<GoruResponse<Redemption>> redeem(@Field("coupon_id") String couponId, @Field("tourist_id") String touristId);

    /**
     * Ids and passcode are sent as form strings, so callers convert numeric ids first.
     */
    @FormUrlEncoded
    @POST("/redemption/verify_passcode/")
    Observable<GoruResponse<Redemption>> verifyPasscode(@Field("token") String token, @Field("redemption_id") String redemptionId, @Field("pass_code") String passCode);
}
