/*
 * Binds the SharedPreferences cache to a separate file for the current user's data. Clearing it
 * empties only this file and leaves app data and content.
 */
package com.welvolin.goru.data.persistent;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Inject;

public class UserCacheStorage extends PreferencesCacheStorage {

    /**
     * The preferences file name; changing it loses what the user cache already holds.
     */
    private static final String PREFS_NAME = "goru_user_cache";

    @Inject
    public UserCacheStorage(Context context, Gson gson) {
        super(context, gson, PREFS_NAME);
    }
}
