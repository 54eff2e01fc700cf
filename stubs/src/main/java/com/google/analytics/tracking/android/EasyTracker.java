// Stand-in for Google Analytics v3 (not served): EasyTracker drops every hit it is asked to send.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Map;

public class EasyTracker {
    private static EasyTracker instance;

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void send(Map<String, String> hit) {
    }
}
