/*
 * Stand-in for AppInviteReferral, a service that is not rebuilt. A referral is the install
 * referrer's "referrer" extra, a query string such as "invitation_id=abc"; copying it from the
 * store's broadcast marks the copy as opened from the store.
 */
package com.google.android.gms.a;

import android.content.Intent;
import android.net.Uri;

public final class f {

    private static final String REFERRER = "referrer";
    private static final String FROM_STORE = "referral_from_store";

    /** hasReferral */
    public static boolean a(Intent intent) {
        // Reads the install referrer's string extra, where Play services looks for a referral
        // bundle of its own.
        return intent != null && intent.getStringExtra(REFERRER) != null;
    }

    /** isOpenedFromPlayStore */
    public static boolean b(Intent intent) {
        return a(intent) && intent.getBooleanExtra(FROM_STORE, false);
    }

    /** getInvitationId */
    public static String c(Intent intent) {
        return a(intent) ? Uri.parse("?" + intent.getStringExtra(REFERRER)).getQueryParameter("invitation_id") : null;
    }

    /** addReferralDataToIntent: copies from's referral into to */
    public static Intent a(Intent from, Intent to) {
        if (a(from)) {
            to.putExtra(REFERRER, from.getStringExtra(REFERRER));
            to.putExtra(FROM_STORE, true);
        }
        return to;
    }
}
