/*
 * Retrofit calls for restaurants: detail, reviews, the cuisine list, and a booking flow that first
 * requests available times and then posts a booking. Both booking calls are form-encoded POSTs.
 * Each @Field annotation names the form field that is sent, so the order of the Java parameters
 * does not matter.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.BookingTime;
import com.welvolin.goru.data.model.ChopeBookingResponse;
import com.welvolin.goru.data.model.Cuisine;
import com.welvolin.goru.data.model.RestaurantDetail;
import com.welvolin.goru.data.model.Review;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface ChopeService {

    /**
     * Shares its path with TipService.getTipDetail and CityTourService.tourDetail; only the
     * declared response type differs.
     */
    @GET("/content/detail/{id}/{type}") Observable<GoruResponse<RestaurantDetail>>
        getRestaurantDetail(@Path("id") int restaurantId, @Path("type") int type);

    /**
     * The type segment is fixed to 1 here, unlike getRestaurantDetail, which takes it as an
     * argument.
     */
    @GET("/content/detail/{id}/1/reviews")
    Observable<GoruResponse<List<Review>>> getReviews(@Path("id") int restaurantId,
        @Query("page") int page);

    @GET("/content/cuisine/") Observable<GoruListResponse<Cuisine>> getCuisineList();

    /**
     * The date is sent as a ready-formatted string and the restaurant id as a string, while book
     * sends its datetime as a long.
     */
    @FormUrlEncoded @POST("/book/chope/get_times/")
    Observable<GoruResponse<List<BookingTime>>> getAvailableRestaurantList(@Field("date") String date,
        @Field("adults") int adults, @Field("children") int children,
        @Field("restaurant_id") String id);

    /**
     * All twelve arguments become form fields; the tittle parameter is sent under the field name
     * title.
     */
    @FormUrlEncoded @POST("/book/chope/")
    Observable<GoruResponse<List<ChopeBookingResponse>>> book(@Field("datetime") long datetimeData,
        @Field("adults") int adult, @Field("children") int children,
        @Field("restaurant_id") String restaurantId, @Field("seating") int seating,
        @Field("title") String tittle, @Field("first_name") String firstName,
        @Field("last_name") String lastName, @Field("email") String email,
        @Field("country_code") String countryCode, @Field("mobile") String mobile,
        @Field("notes") String notes);
}
