/*
 * Tests the reader's play button against a local HttpServer on port 8765. Async tasks run inline,
 * so a download finishes within the click. A media info provider records every data source the
 * player opens. The tests cover a download followed by playback, a 404, a download cut off midway,
 * and a page that has no audio. The request counter shows whether a press reached the server.
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.drameria.adzkar.core.StorageDirs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioTest extends AppTest {

    private static final byte[] MP3 = "ID3 page one audio".getBytes();
    private final AtomicInteger requests = new AtomicInteger();
    private final List<DataSource> played = new ArrayList<>();
    private HttpServer server;
    private File file;

    @Before
    public void setUp() throws Exception {
        file = StorageDirs.getAudioFile("1.mp3");
        // Removing any earlier copy makes every test start without cached audio, so play must
        // download.
        file.delete();
        // AsyncTask work runs on the calling thread, so the download and its callbacks are done
        // when idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source gets a duration of 1000 ms and no preparation delay, so playback can
            // start at once.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(boolean found) throws Exception {
        serve(found, false);
    }

    /** cut sends the audio with no length and drops the connection after its first half. */
    private void serve(boolean found, boolean cut) throws Exception {
        // A fixed port needs no lookup, but a port already in use makes create throw. stopServer
        // frees it after each test.
        server = HttpServer.create(new InetSocketAddress(8765), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean ok = found && "/audio/1.mp3".equals(exchange.getRequestURI().getPath());
            // Length -1 sends no body, which is used for the 404. Length 0 sends a chunked body of
            // any length, which is used for the cut. Otherwise the exact length of 18 bytes is
            // sent.
            exchange.sendResponseHeaders(ok ? 200 : 404, !ok ? -1 : cut ? 0 : MP3.length);
            OutputStream out = exchange.getResponseBody();
            if (ok) {
                out.write(MP3, 0, cut ? MP3.length / 2 : MP3.length);
            }
            if (cut) {
                // The first 9 of the 18 bytes are flushed to the client before the handler throws,
                // so the client receives a partial body that never ends properly.
                out.flush();
                throw new IOException("connection dropped");
            }
            out.close();
        });
        server.start();
    }

    private static AdzkarActivity reader(String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdzkarActivity.class).putExtra("adzkar", kind);
        AdzkarActivity activity = Robolectric.buildActivity(AdzkarActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static MenuItem play(AdzkarActivity activity) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertNotNull(menu);
        MenuItem item = menu.findItem(R.id.btn_play);
        // The item is selected directly, and it is returned so the test can check the icon it ends
        // up with.
        activity.onOptionsItemSelected(item);
        idle();
        return item;
    }

    /** Play downloads the missing page audio with a progress dialog, then plays it and shows stop. */
    @Test
    public void playDownloadsThenPlaysAudio() throws Exception {
        serve(true);
        MenuItem item = play(reader("morning"));

        assertTrue(requests.get() > 0);
        assertArrayEquals(MP3, Files.readAllBytes(file.toPath()));
        // The last source played must be the downloaded file's absolute path.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), played.get(played.size() - 1));
        assertEquals(R.drawable.ic_action_stop, shadowOf(item.getIcon()).getCreatedFromResId());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The latest dialog is the download progress dialog, dismissed once the download finished.
        assertFalse(dialog.isShowing());
    }

    /** A failed download toasts its message and resets, so the next press downloads again. */
    @Test
    public void failedDownloadToastsAndRetries() throws Exception {
        serve(false);
        AdzkarActivity activity = reader("morning");
        play(activity);
        int first = requests.get();

        assertTrue(first > 0);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertTrue(played.isEmpty());
        // A second press must reach the server again, so a failure leaves no state that blocks
        // retrying.
        play(activity);
        assertTrue(requests.get() > first);
    }

    /** A download cut off midway leaves no file behind, so the next press downloads again. */
    @Test
    public void cutOffDownloadLeavesNoFileAndRetries() throws Exception {
        serve(true, true);
        AdzkarActivity activity = reader("morning");
        play(activity);
        int first = requests.get();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The partial 9 bytes must not remain as a file that a later press would take for a
        // complete download.
        assertFalse(file.exists());
        play(activity);
        assertTrue(requests.get() > first);
        assertTrue(played.isEmpty());
    }

    /** An after-prayer page with audio id 0 toasts and downloads nothing. */
    @Test
    public void afterPrayerPageWithoutAudioDownloadsNothing() throws Exception {
        serve(true);
        AdzkarActivity activity = reader("after_prayer");
        // Four next clicks move four pages forward to the page whose audio id is 0.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.btn_next).performClick();
            idle();
        }
        play(activity);

        assertEquals("Audio not available", ShadowToast.getTextOfLatestToast());
        // Zero requests shows the check happens before any download starts.
        assertEquals(0, requests.get());
        assertTrue(played.isEmpty());
    }
}
