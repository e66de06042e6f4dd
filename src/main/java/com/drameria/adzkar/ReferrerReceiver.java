/*
 * Builds a new intent with the action_deep_link action via f.a from each received intent. It
 * passes that intent on, and HomeReceiver matches the action before calling handleInvite.
 */
package com.drameria.adzkar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.a.m;

import com.google.android.gms.a.f;

public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent deepLinkIntent = new Intent(context.getString(R.string.action_deep_link));
        deepLinkIntent = f.a(intent, deepLinkIntent);
        m.a(context)
                .a(deepLinkIntent);
    }
}
