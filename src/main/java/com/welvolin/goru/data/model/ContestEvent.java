/*
 * Builder gathers string parameters for a named event, and build copies them, so later addParam
 * calls leave events already built unchanged.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * One user action reported to the running contest, posted as part of a JSON array.
 */
public class ContestEvent {

    @SerializedName("event_name")
    String eventName;

    @SerializedName("params")
    Map<String, String> params;

    /**
     * Package-private, so code outside the package creates events through Builder.
     */
    ContestEvent(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }

    public static class Builder {

        private final String eventName;
        private final Map<String, String> params = new HashMap<>();

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * A repeated key replaces its earlier value; returns the builder for chaining.
         */
        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ContestEvent build() {
            return new ContestEvent(eventName, new HashMap<>(params));
        }
    }
}
