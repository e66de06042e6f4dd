/*
 * These tests run HomeActivity, InviteActivity and UpdateActivity under Robolectric and check
 * which screen a freshly set-up Home starts, given values written to the app's preferences through
 * prefs() just before. started() builds a new Home and returns the next started intent, so each
 * preference change is checked against a new launch. invites() reads back, in order, the messages
 * logged under the "AppInvite" tag, which is how the referrer tests see whether an invitation was
 * installed or converted.
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class InviteTest extends AppTest {

    /** The invite item opens InviteActivity, whose button shares the app and stores invite_clicked. */
    @Test
    public void inviteItemOpensInviteWhoseButtonShares() {
        // setup() takes the activity through create, start and resume, so anything Home does on
        // launch has already happened.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_invite);
        Intent open = shadowOf(home).getNextStartedActivity();
        // The started intent must name InviteActivity explicitly, because the next step builds
        // that activity from this very intent.
        assertEquals(InviteActivity.class.getName(), open.getComponent().getClassName());

        // Building InviteActivity from Home's intent keeps whatever extras Home put in it.
        Activity invite = Robolectric.buildActivity(InviteActivity.class, open).setup().get();
        Intent share = AboutTest.chosen(AboutTest.click(invite, R.id.btn_invite));
        assertEquals(invite.getString(R.string.share_adzkar_en), share.getStringExtra(Intent.EXTRA_TEXT));
        // The default false makes this pass only when the click really stored true under
        // invite_clicked.
        assertTrue(prefs().getBoolean("invite_clicked", false));
    }

    /** The 3rd use opens InviteActivity until the invite was clicked. */
    @Test
    public void thirdUseOpensInviteUntilClicked() {
        // With num_use at 3 and invite_clicked not yet stored, a new Home is expected to open
        // InviteActivity.
        prefs().edit().putInt("num_use", 3).commit();
        assertEquals(InviteActivity.class.getName(), started().getComponent().getClassName());
        prefs().edit().putBoolean("invite_clicked", true).commit();
        // After invite_clicked is true, the same num_use gives null, meaning Home started nothing.
        assertNull(started());
    }

    /** A saved latest_version_code above versionCode 1 opens UpdateActivity with its name. */
    @Test
    public void newerSavedVersionOpensUpdate() {
        // Code 2 is above versionCode 1, so Home should open UpdateActivity; the name "2.0" must
        // travel to it in the intent.
        prefs().edit().putInt("latest_version_code", 2).putString("latest_version_name", "2.0").commit();
        Intent open = started();
        assertEquals(UpdateActivity.class.getName(), open.getComponent().getClassName());
        Activity update = Robolectric.buildActivity(UpdateActivity.class, open).setup().get();
        assertEquals("2.0", ((TextView) update.findViewById(R.id.txt_version)).getText().toString());

        // A code equal to versionCode 1 does not count as newer, so no activity is started.
        prefs().edit().putInt("latest_version_code", 1).commit();
        assertNull(started());
    }

    /** The store's referrer broadcast reaches a resumed Home, which claims the invitation. */
    @Test
    public void referrerBroadcastClaimsInvitation() {
        // Home is set up and resumed before the broadcast goes out, so whatever it registers while
        // running is in place to receive it.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "invitation_id=abc"));
        idle();
        // Both lines are expected in this order, each with the id taken after "invitation_id=" in
        // the referrer extra.
        assertEquals(List.of("invitation installed: abc", "invitation converted: abc"), invites());
    }

    /** An invite that comes before the API client connects is processed once it connects. */
    @Test
    public void inviteBeforeConnectIsParked() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // Pausing and stopping Home first means the invite arrives while Home is no longer
        // running.
        home.pause().stop();
        home.get().handleInvite(new Intent().putExtra("referrer", "invitation_id=xyz"));
        // Nothing is logged while Home is stopped, so the invite is held rather than dropped.
        assertEquals(List.of(), invites());
        home.start();
        idle();
        // After start() only the converted line appears: a direct handleInvite call produces no
        // installed line, unlike the referrer broadcast.
        assertEquals(List.of("invitation converted: xyz"), invites());
    }

    /**
     * Each call builds a new Home, so the checks in one test see the launches that follow each
     * preference change; null means nothing was started.
     */
    static Intent started() {
        return shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getNextStartedActivity();
    }

    /**
     * Messages come back in the order they were logged, which lets callers compare them against an
     * ordered list.
     */
    static List<String> invites() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppInvite")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
