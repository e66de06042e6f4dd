/*
 * Stand-in for Google Analytics (GoogleAnalytics), a service that is not rebuilt: it hands out
 * trackers that log their hits.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class h {

    private static h instance;

    private final Context context;

    private h(Context context) {
        this.context = context;
    }

    /** getInstance */
    public static synchronized h a(Context context) {
        Context app = context.getApplicationContext();
        // Replaced when another application context comes in, where the library keeps its first
        // instance.
        if (instance == null || instance.context != app) {
            instance = new h(app);
        }
        return instance;
    }

    /** setLocalDispatchPeriod, in seconds: hits are only logged, so there is nothing to dispatch */
    public void a(int seconds) {}

    /** newTracker for a property id */
    public r a(String propertyId) {
        return new r(propertyId);
    }
}
