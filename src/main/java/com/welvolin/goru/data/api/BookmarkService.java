/*
 * Retrofit calls to add, remove and list favourites; the entity type and id fill the path
 * segments.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.Entity;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

public interface BookmarkService {

    /**
     * An EmptyModel is sent as the POST body, while the entity is named in the path.
     */
    @POST("/favourite/{entity_type_id}/{entity_id}")
    Observable<GoruResponse<EmptyModel>> bookmark(@Path("entity_type_id") int entityTypeId,
        @Path("entity_id") int entityId, @Body EmptyModel model);

    @POST("/favourite/remove/{entity_type_id}/{entity_id}")
    Observable<GoruResponse<EmptyModel>> unBookmark(@Path("entity_type_id") int entityTypeId,
        @Path("entity_id") int entityId, @Body EmptyModel model);

    /**
     * page is sent as a query parameter, and each entry of the map is added as a further query
     * parameter.
     */
    @GET("/favourite/list/")
    Observable<GoruListResponse<Entity>> getBookmarkedEntities(@Query("page") int page,
        @QueryMap Map<String, Object> map);

    /**
     * all=true is fixed in the path string, so this call takes no page or filters.
     */
    @GET("/favourite/list/?all=true")
    Observable<GoruListResponse<Entity>> getAllEntities();

}
