/*
 * Stand-in for GoogleApiClient.Builder, a service that is not rebuilt.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v7.app.ad;
import android.util.Log;

public class q {

    private r callbacks;
    private ad managingActivity;

    public q(Context context) {}

    /** addConnectionCallbacks */
    public q a(r callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    /** enableAutoManage: the client connects while the activity is started */
    public q a(ad activity, int clientId, t failedListener) {
        // clientId and failedListener are ignored; the real builder reports failures to the
        // listener.
        managingActivity = activity;
        return this;
    }

    /** addApi */
    public q a(a api) {
        Log.i("GoogleApiClient", "api added: " + api);
        return this;
    }

    /** build */
    public p b() {
        return new p(managingActivity, callbacks);
    }
}
