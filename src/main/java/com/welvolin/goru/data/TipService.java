/*
 * Declares the Retrofit call for one tip's detail, returned as an Observable; the two ints fill
 * the id and type path segments.
 */
package com.welvolin.goru.data;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.GuideDetail;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface TipService {

    // id, type
    @GET("/content/detail/{id}/{type}") Observable<GoruResponse<GuideDetail>> getTipDetail(
        @Path("id") int tipId, @Path("type") int tipType);
}
