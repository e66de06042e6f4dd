/*
 * Checks what the app's Application sets up on a first run. It expects two alarms, morning and
 * evening, at today's 5:00 and 16:00, plus the matching saved preferences and a created
 * SettingsStore.
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drameria.adzkar.core.AppPreferences;
import com.drameria.adzkar.core.SettingsStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Map;

public class ApplicationTest extends AppTest {

    /** The manifest's Application has started before the test runs, on a first run. */
    @Test
    public void firstRunSchedulesAndSavesBothAlarms() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, ScheduledAlarm> alarms = SettingsTest.alarms();
        assertEquals(2, alarms.size());
        assertTimeToday(5, 0, alarms.get("morning").getTriggerAtMs());
        assertTimeToday(16, 0, alarms.get("evening").getTriggerAtMs());

        AppPreferences prefs = AppPreferences.getInstance(app);
        assertTrue(prefs.isMorningAlarmOn());
        assertTrue(prefs.isEveningAlarmOn());
        // Times are saved as hour and minute without zero padding, so five o'clock is "5:0" and
        // not "05:00".
        assertEquals("5:0", prefs.getMorningTime());
        assertEquals("16:0", prefs.getEveningTime());
        // The first run clears the flag, so a later start does not schedule again.
        assertFalse(prefs.isFirstRun());
        assertTrue(SettingsStore.getInstance() != null);
    }

    static void assertTimeToday(int hour, int minute, long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // Only the day of the year is compared, not the year.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), time.get(Calendar.DAY_OF_YEAR));
        // Builds "hour:minute:second.millisecond", so 16 and 0 must match "16:0:0.0", which also
        // requires zero seconds and milliseconds.
        assertEquals(hour + ":" + minute + ":0.0", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + ":"
                + time.get(Calendar.SECOND) + "." + time.get(Calendar.MILLISECOND));
    }
}
