/*
 * Stand-in for the analytics EventBuilder: it builds an event hit's fields.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class l {

    private final Map<String, String> hit = new LinkedHashMap<>();

    public l() {
        // Keys are plain words here; the library uses its own parameter keys, not these.
        hit.put("type", "event");
    }

    /** setCategory */
    public l a(String category) {
        hit.put("category", category);
        return this;
    }

    /** setAction */
    public l b(String action) {
        hit.put("action", action);
        return this;
    }

    /** setLabel */
    public l c(String label) {
        hit.put("label", label);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new LinkedHashMap<>(hit);
    }
}
