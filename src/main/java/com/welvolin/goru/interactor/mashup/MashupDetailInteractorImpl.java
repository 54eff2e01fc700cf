/*
 * Fetches a page of a mashup's entities from the content service as a plain list, using the id and
 * type set by init.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.api.MashupContentService;
import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.model.Entity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MashupDetailInteractorImpl implements MashupDetailInteractor {
    @Inject
    MashupContentService mashupService;

    Integer mashupId;

    Integer type;

    @Override
    public void init(Integer type, Integer mashupId) {
        this.mashupId = mashupId;
        this.type = type;
    }

    @Override
    public Observable<List<Entity>> getEntities(int page, Map<String, Object> filters) {
        // Any type of 0 or below is passed as null, so only positive types reach the service.
        return type > 0 ? mashupService.getMashupDetailById(mashupId, page, type, filters)
                .map(GoruListResponse::getItems)
                : mashupService.getMashupDetailById(mashupId, page, null, filters).map(GoruListResponse::getItems);
    }
}
