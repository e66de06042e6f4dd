/*
 * Tests HomeActivity's drawer, its pages, and the actions on those pages. launch builds and idles
 * a fresh Home. page reads the fragment in the container. drawerList and drawerOpen read the
 * drawer fragment's list and visibility. pick clicks a drawer row and idles so the page change is
 * done. The tests check the rows and titles, the up-button behaviour that is remembered across
 * launches, the dhikr buttons, and the more-apps event.
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.drameria.adzkar.ui.AboutFragment;
import com.drameria.adzkar.ui.DhikrFragment;
import com.drameria.adzkar.ui.MoreAppsFragment;
import com.drameria.adzkar.ui.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class HomeTest extends AppTest {

    static HomeActivity launch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static Fragment page(HomeActivity home) {
        // The page currently shown in Home's container, after any pending transaction has run
        // through idle.
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    static ListView drawerList(HomeActivity home) {
        return (ListView) home.getFragmentManager().findFragmentById(R.id.navigation_drawer)
                .getView().findViewById(android.R.id.list);
    }

    static boolean drawerOpen(HomeActivity home) {
        // The drawer counts as open when its fragment view is VISIBLE.
        return home.findViewById(R.id.navigation_drawer).getVisibility() == View.VISIBLE;
    }

    static Fragment pick(HomeActivity home, int position) {
        // No row view is passed, because only the position and id are used.
        drawerList(home).performItemClick(null, position, position);
        idle();
        return page(home);
    }

    /** A first launch shows Dhikr and the open drawer's rows and version; each row shows its page. */
    @Test
    public void firstLaunchShowsDhikrAndTheDrawerWhoseRowsShowTheirPages() {
        HomeActivity home = launch();
        assertTrue(page(home) instanceof DhikrFragment);
        assertTrue(drawerOpen(home));
        ListView list = drawerList(home);
        String[] titles = {"Dhikr", "Setting", "More Apps", "About"};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // Each row is built fresh with no recycled view, which checks the inflate path for
            // every title and icon.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.item_title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.item_icon)).getDrawable());
        }
        assertEquals("v.1.0", ((TextView) home.findViewById(R.id.textView)).getText().toString());

        // Each row, picked with the drawer open, shows its page and its title in the action bar.
        Class<?>[] pages = {DhikrFragment.class, SettingsFragment.class, MoreAppsFragment.class, AboutFragment.class};
        // Picking positions 1, 2, 3 and then 0 means every pick replaces a different page, ending
        // back on Dhikr.
        for (int i : new int[] {1, 2, 3, 0}) {
            if (!drawerOpen(home)) {
                // A pick closes the drawer, so the up button reopens it before the next pick.
                shadowOf(home).clickMenuItem(android.R.id.home);
                idle();
            }
            assertTrue(pages[i].isInstance(pick(home, i)));
            assertFalse(drawerOpen(home));
            assertEquals(titles[i], toolbarTitle(home));
        }
    }

    static String toolbarTitle(HomeActivity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The up button toggles the drawer, and once opened by hand it no longer opens by itself. */
    @Test
    public void upButtonTogglesDrawerAndTeachesIt() {
        HomeActivity home = launch();
        shadowOf(home).clickMenuItem(android.R.id.home);
        idle();
        assertFalse(drawerOpen(home));
        // A fresh launch still opens the drawer after it was only closed by hand.
        assertTrue(drawerOpen(launch()));
        shadowOf(home).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(drawerOpen(home));
        // After the drawer is opened by hand, a fresh launch keeps it closed. The state survives
        // launches because singletons are dropped only after the test.
        assertFalse(drawerOpen(launch()));
    }

    /** Each dhikr choice opens the reader with its kind. */
    @Test
    public void dhikrChoicesOpenTheReaderForTheirKind() {
        HomeActivity home = launch();
        View view = page(home).getView();
        int[] buttons = {R.id.btn_morning, R.id.btn_evening, R.id.btn_after_prayer};
        String[] kinds = {"morning", "evening", "after_prayer"};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(AdzkarActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(kinds[i], started.getStringExtra("adzkar"));
        }
    }

    /** A more-apps pick reaches HomeReceiver's event and opens the app's store link. */
    @Test
    public void moreAppsPickSendsEventAndOpensStoreLink() {
        HomeActivity home = launch();
        // Position 2 is More Apps, whose page view is the ListView itself.
        ListView apps = (ListView) pick(home, 2).getView();
        apps.performItemClick(null, 1, 1);
        idle();
        String title = home.getResources().getStringArray(R.array.more_apps_titles)[1];
        // HomeActivity logs the event under its tag, which shows the broadcast reached Home.
        assertTrue(ShadowLog.getLogsForTag("HomeActivity").stream()
                .anyMatch(log -> ("Send custom event: " + title).equals(log.msg)));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(home.getResources().getStringArray(R.array.more_apps_links)[1], store.getDataString());
    }
}
