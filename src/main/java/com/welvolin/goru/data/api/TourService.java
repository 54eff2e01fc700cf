/*
 * Fetches tour detail from the shared content-detail path; id is a boxed Integer while type is a
 * primitive int.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.TourDetail;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface TourService {
    @GET("/content/detail/{id}/{type}")
    Observable<GoruResponse<TourDetail>> tourDetail(@Path("id") Integer id, @Path("type") int type);
}
