// Stand-in for Google Analytics (Play services, not served): Tracker keeps its settings and
// drops every hit it is asked to send.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void send(Map<String, String> hit) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }
}
