/*
 * Retrofit calls to fetch upcoming, joined or single contests, join one, and post a tourist event
 * as a form field.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.ContestJoinResponse;
import com.welvolin.goru.data.model.EmptyModel;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface ContestService {

    @GET("/contest/upcoming/")
    Observable<GoruResponse<Contest>> upcomingContest();

    @GET("/contest/joined/")
    Observable<GoruListResponse<Contest>> getJoinedContest();

    @GET("/contest/{id}/")
    Observable<GoruResponse<Contest>> getContestById(@Path("id") int contestId);

    /**
     * The contest id is sent twice, in the path and as the form field id; the two values come from
     * separate arguments.
     */
    @FormUrlEncoded @POST("/contest/join/{id}")
    Observable<ContestJoinResponse> join(@Path("id") int id,
        @Field("id") int contestId);

    /**
     * The whole event goes in the one event_data string, so any structure must already be encoded
     * into it.
     */
    @FormUrlEncoded @POST("/contest/tourist/event")
    Observable<GoruResponse<EmptyModel>> postEvent(@Field("event_data") String s);
}
