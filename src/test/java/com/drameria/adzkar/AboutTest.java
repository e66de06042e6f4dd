/*
 * Drives AboutActivity's buttons and the drawer's About page, checking the intent each click
 * starts. click clears the queued intents, clicks and idles, then takes the next started intent.
 * chosen unwraps a chooser, and assertView checks a VIEW intent's URL.
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTest {

    /** Each of AboutActivity's buttons starts its share, store, mail or social intent. */
    @Test
    public void aboutButtonsStartTheirIntents() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Intent share = chosen(click(about, R.id.btn_share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // No locale was saved, so the English share text is expected.
        assertEquals(about.getString(R.string.share_adzkar_en), share.getStringExtra(Intent.EXTRA_TEXT));
        assertView(about.getString(R.string.url_store_page), click(about, R.id.btn_rate));
        assertView("https://play.google.com/store/apps/developer?id=Example+Labs", click(about, R.id.btn_more_app));
        assertView("https://facebook.com/examplelabs", click(about, R.id.buttton_facebook));
        assertView("https://twitter.com/examplelabs", click(about, R.id.buttton_twitter));
        assertView("https://plus.google.com/+ExampleLabs", click(about, R.id.buttton_gplus));

        Intent mail = chosen(click(about, R.id.btn_email_developer));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail URI is decoded before matching, so the address and the body can be compared as
        // plain text. The body must end with the app name and version.
        String uri = Uri.decode(mail.getDataString());
        assertTrue(uri, uri.startsWith("mailto:" + about.getString(R.string.support_email_address) + "?body="));
        assertTrue(uri, uri.endsWith("Adzkar 1.0"));
    }

    /** The saved locale "in" shares the Indonesian message. */
    @Test
    public void inLocaleSharesItsMessage() {
        prefs().edit().putString("locale", "in").commit();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Intent share = chosen(click(about, R.id.btn_share));
        assertEquals(about.getString(R.string.share_adzkar_in), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The drawer's About row shows the about page, whose buttons work for Home. */
    @Test
    public void drawerAboutPageButtonWorks() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ListView drawer = home.findViewById(android.R.id.list);
        // Position 3 is the About row. After the item click and idle, the About page's btn_rate is
        // found through Home's own view tree.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        idle();
        assertView(home.getString(R.string.url_store_page), click(home, R.id.btn_rate));
    }

    static Intent click(Activity activity, int id) {
        // Clearing first makes getNextStartedActivity return this click's intent, or null when the
        // click started nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Fails unless the click went through a chooser, then returns the wrapped intent that was
        // chosen.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
