/*
 * Stand-in for the analytics Tracker, a service that is not rebuilt: each hit is logged with
 * android.util.Log under the tag "Analytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class r {

    private final String propertyId;
    private boolean exceptionReporting;
    private boolean autoActivityTracking;
    private boolean advertisingIdCollection;

    r(String propertyId) {
        this.propertyId = propertyId;
    }

    /** enableExceptionReporting */
    public void a(boolean enable) {
        exceptionReporting = enable;
    }

    /** enableAutoActivityTracking */
    public void b(boolean enable) {
        autoActivityTracking = enable;
    }

    /** enableAdvertisingIdCollection */
    public void c(boolean enable) {
        advertisingIdCollection = enable;
    }

    /** send a hit */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", propertyId + " " + hit);
    }
}
