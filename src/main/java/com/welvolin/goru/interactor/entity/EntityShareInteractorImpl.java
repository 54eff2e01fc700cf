/*
 * Builds a Branch short link for sharing an entity. Nothing is built until subscription; each
 * subscriber then starts its own link request, and the asynchronous callback of that request emits
 * either the URL or an error, so values arrive whenever Branch answers rather than during
 * subscribe.
 */
package com.welvolin.goru.interactor.entity;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import javax.inject.Inject;

import rx.Observable;

public class EntityShareInteractorImpl implements EntityShareInteractor {

    private final Context context;

    @Inject
    public EntityShareInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> shareEntity(final int entityTypeId, final int entityId,
                                          final String name, final String description,
                                          final String imageUrl) {

        return Observable.create(subscriber -> {

            // The ids are stored as string metadata under entity_type_id and entity_id, alongside
            // the title, description and image.
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setTitle(name)
                    .setContentDescription(description)
                    .setContentImageUrl(imageUrl)
                    .addContentMetadata("entity_type_id", String.valueOf(entityTypeId))
                    .addContentMetadata("entity_id", String.valueOf(entityId));

            // Tags the generated link with the sharing feature.
            LinkProperties linkProperties = new LinkProperties().setFeature("sharing");

            buo.generateShortUrl(context, linkProperties, (url, error) -> {
                if (error != null) {
                    // Branch's error is rewrapped as a plain Exception that keeps only its
                    // message.
                    subscriber.onError(new Exception(error.getMessage()));
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(url);
                    subscriber.onCompleted();
                }
            });
        });
    }
}
