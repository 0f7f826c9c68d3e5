/* Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics): the part that does the work
 * (play-services-analytics-impl) is not served. It keeps the last hits it is sent, each with the screen name
 * and tracking id it was sent under, and sends nothing anywhere. Only what MainActivity.setTracker calls. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Records hits for one tracking id. */
public class Tracker {

    private static final int KEPT_HITS = 100;

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** The screen that later hits belong to. */
    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Keeps a copy of the hit (the last 100 are kept), adding the tracking id and current screen name. */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("trackingId", trackingId);
        if (screenName != null) {
            hit.put("screenName", screenName);
        }
        if (params != null) {
            hit.putAll(params);
        }
        hits.add(hit);
        if (hits.size() > KEPT_HITS) {
            hits.remove(0);
        }
    }
}
