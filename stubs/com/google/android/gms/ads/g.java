/*
 * Stand-in for the ads InterstitialAd, a service that is not rebuilt: no ad is ever loaded, so
 * none is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class g {

    private String adUnitId;

    public g(Context context) {}

    /** setAdUnitId */
    public void a(String adUnitId) {
        // Resettable here; the real one throws IllegalStateException on a second set.
        this.adUnitId = adUnitId;
    }

    /** loadAd: logged, never loaded */
    public void a(b_2 request) {
        Log.i("Ads", "no interstitial is loaded for " + adUnitId);
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show */
    public void b() {}
}
