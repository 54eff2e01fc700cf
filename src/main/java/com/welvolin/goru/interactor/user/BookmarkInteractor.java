package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.Entity;

import rx.Observable;

/**
 * Bookmarks an entity on the server and keeps the local bookmark cache in step.
 */
public interface BookmarkInteractor {

    /**
     * The cache changes only after the server call emits; an error leaves it as it was.
     */
    Observable<GoruResponse<EmptyModel>> bookmark(Entity entity);

    Observable<GoruResponse<EmptyModel>> unbookmark(Entity entity);
}
