/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. Every write opens an
 * editor, stores one key and commits at once, and reads fall back to fixed defaults: null for
 * strings, false for booleans, 0 for ints.
 */
package com.garranex.dataxlibrary.model.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own preferences file (token, login state, sync times and flags).
 */
public class DataXSharedPreferences {

    private static final String PREFS_NAME = "DataXSharedPreferences";
    private static DataXSharedPreferences dataXSharedPreferences;

    private SharedPreferences sharedPreferences;

    private DataXSharedPreferences(Context context) {
        // Taking the application context keeps the static singleton from holding on to an
        // Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads can't create two instances; only the first caller's context is
     * used.
     */
    public static synchronized DataXSharedPreferences getDataXSharedPreferences(Context context) {
        if (dataXSharedPreferences == null) {
            dataXSharedPreferences = new DataXSharedPreferences(context);
        }
        return dataXSharedPreferences;
    }

    public void savePreference(String key, String value) {
        // commit writes to disk synchronously, so each save blocks the calling thread until
        // stored.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public void savePreference(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public void savePreference(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public void savePreference(String key, long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public String readStringPreference(String key) {
        // Null when the key is absent, so callers must check before using the value.
        return sharedPreferences.getString(key, null);
    }

    public String readStringPreference(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public boolean getBooleanPreference(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public int readIntPreference(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Removing an absent key is harmless; later reads return the defaults.
     */
    public void removePreference(String key) {
        sharedPreferences.edit().remove(key).commit();
    }
}
