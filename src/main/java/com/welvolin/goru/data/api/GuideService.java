/*
 * Loads guide detail from the same content-detail path that events, hotels and tours use; only the
 * response model differs.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.GuideDetail;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface GuideService {
    @GET("/content/detail/{id}/{type}")
    Observable<GoruResponse<GuideDetail>> getDetail(@Path("id") int id, @Path("type") int type);
}
