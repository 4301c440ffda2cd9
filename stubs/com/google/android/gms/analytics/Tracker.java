// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics), which no registry
// serves. It reads its tracking id from the tracker configuration XML and, instead of sending hits
// to Google, keeps each hit it is sent (with the tracking id and the current screen name) so they
// can be looked at.
package com.google.android.gms.analytics;

import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(XmlResourceParser config) {
        trackingId = readTrackingId(config);
    }

    private static String readTrackingId(XmlResourceParser parser) {
        try {
            boolean inTrackingId = false;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    inTrackingId = "ga_trackingId".equals(parser.getAttributeValue(null, "name"));
                } else if (event == XmlResourceParser.TEXT && inTrackingId) {
                    return parser.getText().trim();
                }
            }
        } catch (Exception e) {
            Log.e("Tracker", "tracker configuration unreadable", e);
        } finally {
            parser.close();
        }
        return null;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&tid", trackingId);
        if (screenName != null) {
            sent.put("&cd", screenName);
        }
        sentHits.add(sent);
    }

    public String getTrackingId() {
        return trackingId;
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sentHits);
    }
}
