package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.model.Entity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Callers should keep one params map across pages, since the implementation writes into it.
 */
public interface NearMeEntityInteractor {

    /**
     * params of this method are updated by the implementation,
     * so DO NOT clear or re-instantiate it.
     */
    Observable<List<Entity>> getEntities(int page, Map<String, Object> params);
}
