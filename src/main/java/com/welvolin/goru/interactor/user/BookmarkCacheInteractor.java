package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.Entity;

import java.util.List;

/**
 * The current user's bookmarks as last known on this device.
 */
public interface BookmarkCacheInteractor {

    /**
     * False whenever nothing is cached yet.
     */
    boolean bookmarked(int entityTypeId, int entityId);

    /**
     * Replaces the whole cached list.
     */
    void saveBookmarkList(List<Entity> entities);

    void add(Entity entity);

    void remove(Entity entity);
}
