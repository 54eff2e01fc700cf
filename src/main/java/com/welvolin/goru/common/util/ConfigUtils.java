/*
 * Reads and writes named booleans in one private preferences file shared by all callers.
 */
package com.welvolin.goru.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple boolean flags kept in the app's shared preferences.
 */
public class ConfigUtils {

    private static final String PREFS_NAME = "goru_config";

    public static boolean getBoolean(Context context, String key) {
        // A key never set reads as false.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but later reads in this process see the value at
        // once.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        // Every call looks the same file up by name; the platform returns its cached instance.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private ConfigUtils() {
    }
}
