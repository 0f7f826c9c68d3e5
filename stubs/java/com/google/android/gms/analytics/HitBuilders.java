/* Stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics): the part that does the work
 * (play-services-analytics-impl) is not served. Builds a hit as a plain map of names to values. Only what
 * MainActivity.setTracker calls. */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builders of hits for Tracker.send. */
public class HitBuilders {

    /** An event hit: a category and an action, optionally a label and further named values. */
    public static class EventBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public EventBuilder(String category, String action) {
            params.put("hitType", "event");
            params.put("category", category);
            params.put("action", action);
        }

        public EventBuilder setLabel(String label) {
            params.put("label", label);
            return this;
        }

        /** Any further named value. */
        public EventBuilder set(String paramName, String paramValue) {
            params.put(paramName, paramValue);
            return this;
        }

        /** The hit built so far, as a new map. */
        public Map<String, String> build() {
            return new LinkedHashMap<>(params);
        }
    }
}
