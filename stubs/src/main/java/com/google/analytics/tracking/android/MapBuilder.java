// Stand-in for Google Analytics v3 (not served): MapBuilder builds a hit as a map of fields (the
// map keys are this stand-in's own).
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> fields = new HashMap<>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("type", "appview");
    }

    public MapBuilder set(String name, String value) {
        fields.put(name, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
