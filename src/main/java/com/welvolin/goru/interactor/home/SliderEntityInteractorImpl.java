/*
 * Keeps the slider's entity list in a named cache under one key and refreshes it from
 * MashupContentService. getNewSliderItems maps each response to its items and saves them as they
 * pass, so results fetched through updateSlider also land in the cache. getSlider reads that cache
 * back as an observable.
 */
package com.welvolin.goru.interactor.home;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.api.MashupContentService;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class SliderEntityInteractorImpl implements SliderEntityInteractor {
    private static final String SLIDER_ITEMS_KEY = "slider_items";
    @Inject
    @Named("ContentCacheStorage")
    CacheStorage cacheStorage;
    @Inject
    MashupContentService mashupService;

    @Override
    public Observable<List<Entity>> updateSlider() {
        final Type sliderItemListToken = new TypeToken<List<Entity>>() {}.getType();
        // The cache is read when updateSlider is called, not on subscription, so the fallback
        // below is this snapshot.
        final List<Entity> result = cacheStorage.get(SLIDER_ITEMS_KEY, sliderItemListToken);
        // If the request errors, the stream emits the snapshot, or an empty list when nothing was
        // cached, instead of the error.
        return getNewSliderItems().onErrorReturn(throwable -> (result == null) ? new ArrayList<Entity>() : result);
    }

    @Override
    public Observable<List<Entity>> getSlider() {
        final Type sliderItemListToken = new TypeToken<List<Entity>>() {}.getType();
        return cacheStorage.getObservable(SLIDER_ITEMS_KEY, sliderItemListToken);
    }

    @Override
    public void save(List<Entity> itemList) {
        cacheStorage.put(SLIDER_ITEMS_KEY, itemList);
    }

    public Observable<List<Entity>> getNewSliderItems() {
        return mashupService.getTopSliderMashupList()
                .map(response -> response.getItems())
                .doOnNext(entities -> save(entities));
    }

}
