package br.com.bravator.mobile.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Trackers do Google Analytics, um por recurso de configuração (ex.: R.xml.app_tracker), criados
 * na primeira vez que são pedidos.
 */
public final class AnalyticsTrackers {

    private static AnalyticsTrackers sInstance;

    private final Context mContext;
    private final Map<Integer, Tracker> mTrackers = new HashMap<>();

    private AnalyticsTrackers(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Uma nova chamada (outro Application) descarta os trackers anteriores.
     */
    public static synchronized void initialize(Context context) {
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized boolean isInitialized() {
        return sInstance != null;
    }

    public static synchronized AnalyticsTrackers getInstance() {
        return sInstance;
    }

    public synchronized Tracker get(int configuracao) {
        if (!mTrackers.containsKey(configuracao)) {
            mTrackers.put(configuracao, GoogleAnalytics.getInstance(mContext).newTracker(configuracao));
        }
        return mTrackers.get(configuracao);
    }
}
