/*
 * Binds the SharedPreferences cache to a separate file for content. Values there stay apart from
 * the app data and user caches, and clear() empties only this file.
 */
package com.welvolin.goru.data.persistent;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Inject;

public class ContentCacheStorage extends PreferencesCacheStorage {

    /**
     * The preferences file name; changing it strands values already stored under the old name.
     */
    private static final String PREFS_NAME = "goru_content_cache";

    @Inject
    public ContentCacheStorage(Context context, Gson gson) {
        super(context, gson, PREFS_NAME);
    }
}
