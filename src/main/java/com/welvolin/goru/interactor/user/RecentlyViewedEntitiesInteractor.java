/*
 * Declares synchronous save, add, read and clear operations on a list of Entity objects.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.Entity;

import java.util.List;

public interface RecentlyViewedEntitiesInteractor {
    void save(List<Entity> viewedEntities);
    void add(Entity entity);
    List<Entity> get();
    void clear();
}
