/*
 * Retrofit endpoint that returns one page of notification entities per call, with the page number
 * sent as a query parameter.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.model.EntityNotification;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface GpsNotificationService {
    @GET("/gps-notification/")
    Observable<GoruListResponse<EntityNotification>> getEntities(@Query("page") int page);
}
