// Stand-in for Google Analytics (Play services, not served): Tracker drops every hit it is asked
// to send.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> hit) {
    }

    public void setScreenName(String screenName) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
