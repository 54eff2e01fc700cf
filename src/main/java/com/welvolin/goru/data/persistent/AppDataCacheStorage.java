/*
 * Binds the SharedPreferences cache to its own file for app data. Values there stay apart from the
 * user and content caches, and clearing one file leaves the others.
 */
package com.welvolin.goru.data.persistent;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Inject;

public class AppDataCacheStorage extends PreferencesCacheStorage {

    /**
     * The preferences file name; changing it strands values already stored under the old name.
     */
    private static final String PREFS_NAME = "goru_appdata_cache";

    @Inject
    public AppDataCacheStorage(Context context, Gson gson) {
        super(context, gson, PREFS_NAME);
    }
}
