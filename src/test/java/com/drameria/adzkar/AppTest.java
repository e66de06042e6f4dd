/*
 * Shared base for the app's Robolectric tests. It gives them main-looper idling, access to the
 * preferences file, and a reset of static state after every test.
 */
package com.drameria.adzkar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.drameria.adzkar.core.FragmentCache;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Base of the app's tests. Robolectric gives each test a new Application but keeps static fields,
 * so the app's process-wide singletons are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void dropSingletons() throws Exception {
        for (String name : new String[] {"AppPreferences", "SettingsStore", "RequestManager", "AudioPlayer"}) {
            // Each named class must exist in the core package and have a static field called
            // instance. Otherwise reflection throws and the test fails in teardown.
            Field instance = Class.forName("com.drameria.adzkar.core." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        FragmentCache.getInstance().clear();
    }

    /** Runs what is waiting on the main thread. */
    static void idle() {
        // Runs every task queued on the main looper, so posted work and fragment transactions
        // finish before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's preferences file. */
    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name comes from the pref_key string, the same file the app reads.
        return app.getSharedPreferences(app.getString(R.string.pref_key), Context.MODE_PRIVATE);
    }
}
