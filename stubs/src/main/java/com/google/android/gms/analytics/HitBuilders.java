// Stand-in for Google Analytics (Play services, not served): HitBuilders, build a hit as a map
// of fields (the map keys are this stand-in's own).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {
        /**
         * Keys such as "type" and "category" are plain names of this stub, not the hit parameter
         * names the real library uses.
         */
        private final Map<String, String> fields = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            fields.put(name, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("type", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }

        public EventBuilder setValue(long value) {
            return set("value", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("type", "screenview");
        }
    }
}
