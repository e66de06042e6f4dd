/*
 * Stand-in for the AppInviteApi, a service that is not rebuilt: each call is logged with
 * android.util.Log under the tag "AppInvite".
 */
package com.google.android.gms.a;

import android.util.Log;

import com.google.android.gms.common.api.p;

/**
 * Returns no PendingResult and ignores the client, unlike Play services.
 */
public class e {

    /** updateInvitationOnInstall */
    public void a(p client, String invitationId) {
        Log.i("AppInvite", "invitation installed: " + invitationId);
    }

    /** convertInvitation */
    public void b(p client, String invitationId) {
        Log.i("AppInvite", "invitation converted: " + invitationId);
    }
}
