/*
 * Stand-in for the ads AdRequest.Builder, a service that is not rebuilt.
 */
package com.google.android.gms.ads;

public class d_2 {

    /** addTestDevice */
    public d_2 b(String deviceId) {
        // Ignores the device id, unlike the real builder.
        return this;
    }

    /** build */
    public b_2 a() {
        return new b_2();
    }
}
