/*
 * These tests open AdzkarActivity for the "morning" set through open() and compare what it shows
 * with the app's string arrays. assertPage reads one page's entry from mAdzkar and from a
 * translation array whose entries hold two parts split by "|", the first shown as meaning and the
 * second as reading. Other tests click next, back and share, then check where the page stops, what
 * text the share chooser carries, and whether leaving starts Home, which depends on the
 * "broadcast" extra given to open().
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import com.drameria.adzkar.core.ArabicText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReaderTest extends AppTest {

    /** The morning reader shows "1/3", the first text and its English translation. */
    @Test
    public void morningReaderShowsFirstPage() {
        // The counter is the page index plus one over the set's three pages, so index 0 reads
        // "1/3".
        assertPage(open(false), 0, R.array.mAdzkarTEn, "1/3");
    }

    /** With the saved locale "in" the translation is Indonesian. */
    @Test
    public void savedLocaleInShowsIndonesianTranslation() {
        // The stored locale "in" makes the reader pick the mAdzkarTIn array instead of mAdzkarTEn.
        prefs().edit().putString("locale", "in").commit();
        assertPage(open(false), 0, R.array.mAdzkarTIn, "1/3");
    }

    /** Next and back move the page and the counter and stop at the ends. */
    @Test
    public void nextAndBackMoveAndStopAtTheEnds() {
        Activity reader = open(false);
        // Back on the first page does nothing, so the following next moves from index 0 to 1 and
        // the counter reads "2/3".
        click(reader, R.id.btn_back);
        click(reader, R.id.btn_next);
        assertPage(reader, 1, R.array.mAdzkarTEn, "2/3");
        click(reader, R.id.btn_next);
        // From index 1 the first next reaches index 2, the last page; the second next must leave
        // it there at "3/3".
        click(reader, R.id.btn_next);
        assertPage(reader, 2, R.array.mAdzkarTEn, "3/3");
        click(reader, R.id.btn_back);
        assertPage(reader, 1, R.array.mAdzkarTEn, "2/3");
    }

    /** Share sends a chooser with the current page's text and both translation parts. */
    @Test
    public void shareSendsPageTextAndBothTranslationParts() {
        Activity reader = open(false);
        click(reader, R.id.btn_next);
        shadowOf(reader).clickMenuItem(R.id.btn_share);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        Resources res = reader.getResources();
        // The shared text starts with the page's unshaped Arabic from mAdzkar followed by a blank
        // line, not the reshaped form shown on screen.
        assertTrue(text.startsWith(res.getStringArray(R.array.mAdzkar)[1] + "\n\n"));
        for (String part : res.getStringArray(R.array.mAdzkarTEn)[1].split("\\|")) {
            // Each translation part must appear set off by blank lines on both sides.
            assertTrue(text.contains("\n\n" + part + "\n\n"));
        }
    }

    /** Leaving a notification-opened reader opens Home; leaving another one only finishes. */
    @Test
    public void leavingOpensHomeOnlyWhenOpenedFromNotification() {
        Activity notified = open(true);
        // android.R.id.home is the action bar's up item, which leaves the reader.
        shadowOf(notified).clickMenuItem(android.R.id.home);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notified).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notified.isFinishing());

        Activity plain = open(false);
        plain.onBackPressed();
        // A reader opened with broadcast false finishes on back but starts no activity.
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());
    }

    /**
     * broadcast true marks a reader opened from the notification; the evening alarm test in
     * SettingsTest sees the notification set the same extra.
     */
    private static Activity open(boolean broadcast) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdzkarActivity.class)
                .putExtra("adzkar", "morning").putExtra("broadcast", broadcast);
        Activity reader = Robolectric.buildActivity(AdzkarActivity.class, intent).setup().get();
        idle();
        return reader;
    }

    private static void click(Activity reader, int id) {
        reader.findViewById(id).performClick();
        idle();
    }

    private static void assertPage(Activity reader, int page, int translations, String counter) {
        Resources res = reader.getResources();
        // split takes a regular expression, so the bar is escaped; a bare "|" would match the
        // empty string and split between every character.
        String[] parts = res.getStringArray(translations)[page].split("\\|");
        assertEquals(counter, text(reader, R.id.txt_paging));
        // The Arabic view is compared with reshapeText of the array entry, so the reader must show
        // reshaped text rather than the raw string.
        assertEquals(ArabicText.reshapeText(res.getStringArray(R.array.mAdzkar)[page]), text(reader, R.id.txt_adzkar));
        assertEquals(parts[0], text(reader, R.id.txt_meaning));
        assertEquals(parts[1], text(reader, R.id.txt_reading));
    }

    private static String text(Activity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }
}
