/*
 * Fetches one page of entities from MashupContentService's near-me call and unwraps the response
 * to its item list.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.api.MashupContentService;
import com.welvolin.goru.data.model.Entity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class NearMeEntityInteractorImpl implements NearMeEntityInteractor {
    /**
     * Written into the caller's map under "distance" on every call, replacing any value already
     * there, so the map must accept put or the call throws.
     */
    private static final int MAX_DISTANCE_IN_KM = 5;
    @Inject MashupContentService mashupService;

    @Override
    public Observable<List<Entity>> getEntities(int page, Map<String, Object> params) {
        //add fixed distance param
        params.put("distance", MAX_DISTANCE_IN_KM);
        return mashupService.getEverythingNearMe(page, params)
                .map(entityGoruListResponse -> entityGoruListResponse.getItems());
    }
}
