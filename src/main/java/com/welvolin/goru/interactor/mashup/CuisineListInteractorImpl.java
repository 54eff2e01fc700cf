/*
 * Serves the cuisine list from a local cache, falls back to the network service, and writes
 * network results into the cache. saveCuisineList overwrites the same cached entry directly.
 */
package com.welvolin.goru.interactor.mashup;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.model.Cuisine;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CuisineListInteractorImpl implements CuisineListInteractor {
    private static final String CUISINE_LIST_KEY = "cuisine_list";

    @Inject
    ChopeService chopeService;

    @Inject
    @Named("ContentCacheStorage")
    CacheStorage cacheStorage;

    @Override
    public Observable<List<Cuisine>> getCuisineList() {
        // TypeToken keeps the generic element type, so the cache can rebuild a list of Cuisine
        // rather than raw objects.
        final Type cuisineArrayListType = new TypeToken<ArrayList<Cuisine>>() { }.getType();

        final Observable<GoruListResponse<Cuisine>> from = chopeService.getCuisineList();
        // Each network response is cached before it is unwrapped, so a successful fetch fills the
        // cache for the next call.
        final Observable<List<Cuisine>> source = from.doOnNext(listResponse -> cacheStorage.put(CUISINE_LIST_KEY, listResponse.getItems()))
                .map(GoruListResponse::getItems);

        // Runs on subscription, emits whatever is stored (possibly null), then completes. If both
        // the cache and the network give null or empty lists, first() ends with
        // NoSuchElementException.
        final Observable<List<Cuisine>> cache = Observable.create((Observable.OnSubscribe<List<Cuisine>>) subscriber -> {
            final List<Cuisine> listCuisine = (List<Cuisine>) cacheStorage.get(CUISINE_LIST_KEY, cuisineArrayListType);
            subscriber.onNext(listCuisine);
            subscriber.onCompleted();
        });

        // Cached list first; the network is only used when the cache is empty
        return Observable.concat(cache, source).filter(items -> items != null && items.size() > 0).first();
    }

    @Override
    public void saveCuisineList(List<Cuisine> listCuisine) {
        cacheStorage.put(CUISINE_LIST_KEY, listCuisine);
    }
}
