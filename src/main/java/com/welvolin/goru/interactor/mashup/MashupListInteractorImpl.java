/*
 * Fetches a section's mashups from MashupContentService and stores them in the content cache, or
 * reads the last stored list back from that cache.
 */
package com.welvolin.goru.interactor.mashup;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.api.MashupContentService;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.data.persistent.CacheStorage;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class MashupListInteractorImpl implements MashupListInteractor {
    @Inject MashupContentService mashupContentService;
    @Inject @Named("ContentCacheStorage") CacheStorage contentCacheStorage;

    @Override
    public Observable<List<Mashup>> updateMashupBySection(String section) {
        // The cache write happens in doOnNext, so nothing is stored until a subscriber receives
        // the list, and an error from the service skips the write.
        return mashupContentService.getMashupBySection(section)
            .map(mashupGoruListResponse -> mashupGoruListResponse.getItems())
            .doOnNext(mashups -> contentCacheStorage.put(getSectionPrefKey(section), mashups));
    }

    @DebugLog
    @Override
    public Observable<List<Mashup>> getMashupListBySection(String section) {
        // The anonymous TypeToken subclass keeps the ArrayList<Mashup> generic type, so the cache
        // can rebuild the stored list with its element type.
        return contentCacheStorage.getObservable(getSectionPrefKey(section), new TypeToken<ArrayList<Mashup>>() {}.getType());
    }

    @NonNull
    private String getSectionPrefKey(String section) {
        // Both methods use this key, so a read finds what an update wrote; for example, section
        // "food" maps to "food_mashups".
        return section + "_mashups";
    }
}
