/*
 * Pairs an Entity with a bookmarked flag; the constructor sets both, setters can replace either,
 * and nothing checks that the flag matches the entity's own isBookmarked value.
 */
package com.welvolin.goru.data.model;

public class EntityBookmarkChanged {
    Entity entity;
    boolean bookmarked;

    public EntityBookmarkChanged(Entity entity, boolean bookmarked) {
        this.entity = entity;
        this.bookmarked = bookmarked;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
