/*
 * Stand-in for the analytics Tracker, a service that is not rebuilt: its settings are ignored and
 * each hit is logged with android.util.Log under the tag "Analytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class r {

    private final String propertyId;

    r(String propertyId) {
        this.propertyId = propertyId;
    }

    /** enableExceptionReporting */
    public void a(boolean enable) {}

    /** enableAutoActivityTracking */
    public void b(boolean enable) {}

    /** enableAdvertisingIdCollection */
    public void c(boolean enable) {}

    /** send a hit */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", propertyId + " " + hit);
    }
}
