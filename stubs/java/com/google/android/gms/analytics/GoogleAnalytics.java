/* Stand-in for Google Analytics (com.google.android.gms.analytics, play-services-analytics): the part that
 * does the work (play-services-analytics-impl) is not served. A plain local service: it hands out trackers
 * that keep what they are sent and send nothing anywhere. Only what MainActivity.setTracker calls. */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The app-wide analytics service: one instance per process, one tracker per tracking id. */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Map<String, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The tracker for a tracking id; the same one for the same id, so its kept hits add up. */
    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
