/*
 * Handles the two actions HomeActivity sets up while resumed: deep-link intents go to
 * handleInvite, and app-click intents report the clicked app's title to Application.tracker.
 */
package com.drameria.adzkar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.a.f;
import com.google.android.gms.analytics.l;

class HomeReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeReceiver(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Uses the same resource string that HomeActivity registers, so the comparison matches.
        // Deep-link intents reach handleInvite only when f.a(intent) is true.
        if (activity.getString(R.string.action_deep_link).equals(action)) {
            if (f.a(intent)) {
                activity.handleInvite(intent);
            }
        } else if ("action_app_clicked".equals(action)) {
            // getStringExtra gives null when the sender left out extra_app_title, and that null is
            // then sent and logged as it is.
            String appName = intent.getStringExtra("extra_app_title");
            Application.tracker.a(new l().a("App List").b("Click").c(appName).a());
            Log.d("HomeActivity", "Send custom event: " + appName);
        }
    }
}
