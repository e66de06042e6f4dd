/*
 * Stand-in for GoogleApiClient, a service that is not rebuilt. Auto-managed by an activity, it
 * connects, as the real one does, a moment after the activity starts, reports a(Bundle) to its
 * callbacks, and disconnects when the activity stops.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class p implements Application.ActivityLifecycleCallbacks {

    private final Activity activity;
    private final r callbacks;
    private boolean connected;

    p(Activity activity, r callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        // Without a managing activity this client never connects, as there is no connect() to
        // call, unlike GoogleApiClient.
        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /** isConnected */
    public boolean d() {
        return connected;
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (started == activity) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Always connects on the first start after a stop; Play services can fail instead.
                if (!connected && !activity.isDestroyed()) {
                    connected = true;
                    if (callbacks != null) {
                        callbacks.a((Bundle) null);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped == activity) {
            connected = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity resumed) {}

    @Override
    public void onActivityPaused(Activity paused) {}

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {}
}
