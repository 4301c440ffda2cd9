// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics), which no
// registry serves: makes trackers from a tracker configuration XML resource.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(context.getResources().getXml(configResId));
    }
}
