/*
 * Contract for turning an entity's type, id and display details into a shareable link, emitted as
 * a String.
 */
package com.welvolin.goru.interactor.entity;

import rx.Observable;

public interface EntityShareInteractor {
    Observable<String> shareEntity(int entityTypeId,
                                   int entityId, String name, String description,
                                   String imageUrl);
}
