/*
 * Fetches journey notifications in one unpaged call, unlike the GPS notification endpoint, which
 * takes a page.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.model.UserJourneyNotification;

import retrofit.http.GET;

import rx.Observable;

public interface UserJourneyService {
    @GET("/journey-notification/")
    Observable<GoruListResponse<UserJourneyNotification>> getJourneyNotifications();
}
