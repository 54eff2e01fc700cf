package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.interactor.mashup.EntityListInteractor;

import java.util.List;

import rx.Observable;

/**
 * Pages through the user's bookmarks; updateAllBookmarks also refreshes the bookmark cache.
 */
public interface BookmarkListInteractor extends EntityListInteractor {

    /**
     * Covers every bookmark rather than one page.
     */
    Observable<List<Entity>> updateAllBookmarks();
}
