/*
 * Contract for fetching one page of entities, narrowed by a map of filters.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.model.Entity;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface EntityListInteractor {
    Observable<List<Entity>> getEntities(int page, Map<String, Object> filters);
}
