// Stand-in for Splunk Mint's Mint (com.splunk.mint), which no registry serves. It keeps what the
// app sends: the session's API key, the extra data, and the events, which wait in a queue until
// flush() moves them to the sent list (and to logcat).
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Mint {

    private static final String TAG = "Mint";

    private static String apiKey;
    private static boolean debug;
    private static final Map<String, String> extraData = new LinkedHashMap<>();
    private static final List<String> pending = new ArrayList<>();
    private static final List<String> sent = new ArrayList<>();

    private Mint() {
    }

    public static synchronized void initAndStartSession(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "session started for " + context.getPackageName());
    }

    public static synchronized void enableDebug() {
        debug = true;
    }

    public static synchronized void addExtraData(String key, String value) {
        extraData.put(key, value);
    }

    public static void logEvent(String event) {
        logEvent(event, MintLogLevel.Info);
    }

    public static synchronized void logEvent(String event, MintLogLevel level) {
        pending.add(level + ": " + event);
        if (debug) {
            Log.d(TAG, "queued " + level + ": " + event);
        }
    }

    /** Sends the queued events. */
    public static synchronized void flush() {
        for (String event : pending) {
            Log.i(TAG, event);
        }
        sent.addAll(pending);
        pending.clear();
    }

    /** The events sent so far, each as "level: text". */
    public static synchronized List<String> getSentEvents() {
        return new ArrayList<>(sent);
    }

    public static synchronized Map<String, String> getExtraData() {
        return new LinkedHashMap<>(extraData);
    }

    public static synchronized String getApiKey() {
        return apiKey;
    }
}
