/*
 * Sends bookmark and unbookmark requests for an entity to BookmarkService, then mirrors each
 * success in the local bookmark cache. The cache changes only in doOnNext after the server
 * responds, so an error leaves it untouched.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.BookmarkService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EmptyModel;
import com.welvolin.goru.data.model.Entity;

import javax.inject.Inject;

import rx.Observable;

public class BookmarkInteractorImpl implements BookmarkInteractor {

    @Inject
    BookmarkService bookmarkService;

    @Inject
    BookmarkCacheInteractor bookmarkCacheInteractor;

    public BookmarkInteractorImpl() {
    }

    @Override
    public Observable<GoruResponse<EmptyModel>> bookmark(Entity entity) {
        // The entity's type code and id address the bookmark, and an empty model is sent as the
        // body.
        return bookmarkService.bookmark(entity.getEntityType().intValue(), entity.getEntityId(), new EmptyModel())
                .doOnNext(response -> bookmarkCacheInteractor.add(entity));
    }

    @Override
    public Observable<GoruResponse<EmptyModel>> unbookmark(Entity entity) {
        // Removal from the cache runs once per response emitted, before the subscriber sees it.
        return bookmarkService.unBookmark(entity.getEntityType().intValue(), entity.getEntityId(), new EmptyModel())
                .doOnNext(response -> bookmarkCacheInteractor.remove(entity));
    }
}
