/*
 * Keeps the bookmark list as one JSON array under a single key in the user cache storage. Every
 * query and change reads the whole list from storage, edits it in memory and writes all of it
 * back. Two bookmarks count as the same when their entity type code and entity id match,
 * regardless of any other field.
 */
package com.welvolin.goru.interactor.user;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Kept in the user storage, so logout clears it with the user.
 */
public class BookmarkCacheInteractorImpl implements BookmarkCacheInteractor {

    /**
     * One key holds the whole list; changing it orphans the list stored under the old key.
     */
    private static final String BOOKMARK_LIST_KEY = "bookmark_list";

    /**
     * The TypeToken keeps the element type, so Gson rebuilds Entity objects rather than generic
     * maps.
     */
    private final Type entityListType = new TypeToken<ArrayList<Entity>>() {
    }.getType();

    /**
     * The user storage binding; another name would store bookmarks in a different file.
     */
    @Inject
    @Named("UserCacheStorage")
    CacheStorage cacheStorage;

    public BookmarkCacheInteractorImpl() {
    }

    @Override
    public boolean bookmarked(int entityTypeId, int entityId) {
        // A linear scan over a freshly read list, so each call costs one storage read and parse.
        for (Entity entity : getBookmarkList()) {
            if (isSame(entity, entityTypeId, entityId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveBookmarkList(List<Entity> entities) {
        // Copying into an ArrayList matches the ArrayList type used when reading, and later
        // changes to the caller's list do not reach storage.
        cacheStorage.put(BOOKMARK_LIST_KEY, new ArrayList<>(entities));
    }

    @Override
    public void add(Entity entity) {
        // The list is read before bookmarked() reads it again; this is harmless because nothing
        // writes in between.
        List<Entity> entities = getBookmarkList();
        // The entity type must be non-null here. A match already stored means nothing is written,
        // so adding twice keeps a single entry.
        if (!bookmarked(entity.getEntityType().intValue(), entity.getEntityId())) {
            entities.add(entity);
            saveBookmarkList(entities);
        }
    }

    @Override
    public void remove(Entity entity) {
        List<Entity> entities = getBookmarkList();
        Iterator<Entity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            // Removes every matching entry, not just the first, so stray duplicates go too.
            if (isSame(iterator.next(), entity.getEntityType().intValue(), entity.getEntityId())) {
                iterator.remove();
            }
        }
        // Writes back even when nothing matched, leaving the stored list the same.
        saveBookmarkList(entities);
    }

    private List<Entity> getBookmarkList() {
        List<Entity> entities = cacheStorage.get(BOOKMARK_LIST_KEY, entityListType);
        // A missing key yields a new empty mutable list, so callers can add to it without a null
        // check.
        return entities == null ? new ArrayList<>() : entities;
    }

    private boolean isSame(Entity entity, int entityTypeId, int entityId) {
        // An entry with a null type never matches, so it is neither found nor removed by type and
        // id.
        return entity.getEntityType() != null && entity.getEntityType().intValue() == entityTypeId
                && entity.getEntityId() == entityId;
    }
}
