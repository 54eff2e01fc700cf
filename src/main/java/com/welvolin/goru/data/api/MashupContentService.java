/*
 * Retrofit endpoints for mashup content: the top slider list, the entities of one mashup page by
 * page, mashups by section name, and paged nearby entities. The two QueryMap parameters let
 * callers add arbitrary filters.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.Mashup;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

public interface MashupContentService {
    @GET("/content/topslider/")
    Observable<GoruListResponse<Entity>> getTopSliderMashupList();

    /**
     * With encodeValues false, map values go into the URL unencoded, so callers must escape
     * reserved characters themselves.
     */
    @GET("/content/entity/")
    Observable<GoruListResponse<Entity>> getMashupDetailById(@Query("mashup_id") Integer mashupId,
                                                             @Query("page") Integer index, @Query("entity_type") Integer entityType,
                                                             @QueryMap(encodeValues = false) Map<String, Object> extraParams);

    @GET("/content/meshup/{section}/")
    Observable<GoruListResponse<Mashup>> getMashupBySection(@Path("section") String section);

    /**
     * Unlike the other paged endpoints, the page number is part of the path, not the query string.
     */
    @GET("/content/everythingnearme/{page}/")
    Observable<GoruListResponse<Entity>> getEverythingNearMe(@Path("page") int page,
                                                             @QueryMap(encodeValues = false)Map<String, Object> radiusForm);
}
