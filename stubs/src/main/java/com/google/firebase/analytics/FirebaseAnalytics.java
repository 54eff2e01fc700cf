// Stand-in for Firebase Analytics (not served): takes the app's events and user properties and
// sends them nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";

        private Event() {
        }
    }

    public static final class Param {
        public static final String PRICE = "price";
        public static final String ITEM_ID = "item_id";
        public static final String CURRENCY = "currency";
        public static final String CONTENT_TYPE = "content_type";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * The event and its params are dropped unread, unlike the real method, which records the event
     * for upload.
     */
    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }
}
