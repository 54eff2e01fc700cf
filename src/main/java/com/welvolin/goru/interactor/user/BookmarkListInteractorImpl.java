/*
 * Fetches bookmarked entities from BookmarkService and unwraps each response to its item list;
 * only the full refresh also writes the list into BookmarkCacheInteractor.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.BookmarkService;
import com.welvolin.goru.data.model.Entity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class BookmarkListInteractorImpl implements BookmarkListInteractor{
    @Inject BookmarkService bookmarkService;
    @Inject BookmarkCacheInteractor bookmarkCacheInteractor;

    @Override
    public Observable<List<Entity>> updateAllBookmarks() {
        // The cache write in doOnNext runs for each emitted list, only once something subscribes,
        // and before subscribers receive the list.
        return bookmarkService.getAllEntities()
                .map(response -> response.getItems())
                .doOnNext(entities -> bookmarkCacheInteractor.saveBookmarkList(entities));
    }

    @Override
    public Observable<List<Entity>> getEntities(int page, Map<String, Object> filters) {
        // page and filters are forwarded unchanged to the service.
        return bookmarkService.getBookmarkedEntities(page, filters)
                .map(response -> response.getItems());
    }



}
