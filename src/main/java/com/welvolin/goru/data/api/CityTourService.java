/*
 * Retrofit calls for city tours: the detail fetch, a hotel search, an availability check, and a
 * booking post. The last two are form-encoded and return their response types directly, not
 * wrapped in GoruResponse.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.CityTourAvailableResponse;
import com.welvolin.goru.data.model.CityTourBookingResponse;
import com.welvolin.goru.data.model.CityTourDetail;
import com.welvolin.goru.data.model.CityTourHotel;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface CityTourService {

    /**
     * Takes a boxed Integer id, unlike the int ids used by the other detail calls.
     */
    @GET("/content/detail/{id}/{type}") Observable<GoruResponse<CityTourDetail>> tourDetail(
        @Path("id") Integer id, @Path("type") int typeTour);

    /**
     * destination_id, query, limit and offset are all sent as query parameters.
     */
    @GET("/citytour/hotel/") Observable<GoruResponse<List<CityTourHotel>>> getHotel(
        @Query("destination_id") int id, @Query("query") String query, @Query("limit") int limit,
        @Query("offset") int offset);

    /**
     * The pax argument is sent under the field name n_seats.
     */
    @FormUrlEncoded @POST("/citytour/tour/checkavailable/")
    Observable<CityTourAvailableResponse> checkAvailable(@Field("tour_date") String selectedDate,
        @Field("tour_code") String tourCode, @Field("tour_time_id") int tourTimeId,
        @Field("n_seats") int pax);

    /**
     * Each map entry becomes one form field, so the caller must put every booking field into the
     * map.
     */
    @FormUrlEncoded @POST("/citytour/tour/book/")
    Observable<CityTourBookingResponse> book(@FieldMap Map<String, String> map);

}
