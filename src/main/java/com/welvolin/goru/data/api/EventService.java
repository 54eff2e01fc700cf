/*
 * Retrofit endpoint that loads one event's detail, with both id and content type filled into the
 * URL path.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EventDetail;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface EventService {
    @GET("/content/detail/{id}/{type}")
    Observable<GoruResponse<EventDetail>> getEventDetail(@Path("id") int eventId, @Path("type") int type);
}
