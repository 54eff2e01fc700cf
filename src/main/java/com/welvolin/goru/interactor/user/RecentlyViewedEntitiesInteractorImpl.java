package com.welvolin.goru.interactor.user;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class RecentlyViewedEntitiesInteractorImpl implements RecentlyViewedEntitiesInteractor {

    /**
     * Cache key under which the list is stored; changing it orphans lists already saved.
     */
    private static final String VIEWED_ENTITIES_KEY = "viewed_entities";
    @Inject
    @Named("UserCacheStorage")
    CacheStorage cacheStorage;

    public RecentlyViewedEntitiesInteractorImpl(){
    }

    @Override
    public void save(List<Entity> viewedEntities) {
        cacheStorage.put(VIEWED_ENTITIES_KEY, viewedEntities);
    }

    /**
     * This method will keep a list of the latest viewed entities. The maximum size of the cache list is
     * 30 items. If someone view an entity from the list, it will move that entity to the top of the list
     */
    @Override
    public void add(Entity entity) {
        List<Entity> currentEntityList = get();
        if(currentEntityList == null){
            currentEntityList = new ArrayList<>();
        }

        //Double check if the entity has been viewed
        for(Entity localEntity: currentEntityList){
            // Ids are compared with ==, so the match depends on getEntityId's type.
            if(localEntity.getEntityId() == entity.getEntityId()){
                // Removing and breaking at once avoids a concurrent modification error from the
                // for-each loop.
                currentEntityList.remove(localEntity);
                break;
            }
        }
        // Runs after the duplicate removal, so a repeat view never loses another entry.
        if(currentEntityList.size() >= 30){
            currentEntityList.remove(currentEntityList.size() - 1);
        }
        currentEntityList.add(0, entity);
        save(currentEntityList);
    }

    @Override
    public List<Entity> get() {
        // The TypeToken keeps the element type so stored items come back as Entity; a missing key
        // yields an empty list, never null.
        List<Entity> result = (List<Entity>) cacheStorage.get(VIEWED_ENTITIES_KEY, new TypeToken<ArrayList<Entity>>(){}.getType());
        if(result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public void clear() {
        // Stores null rather than an empty list; get() still returns an empty list afterward.
        cacheStorage.put(VIEWED_ENTITIES_KEY, null);
    }
}
