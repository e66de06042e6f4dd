package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.drameria.adzkar.core.AppPreferences;
import com.drameria.adzkar.core.SettingsStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ApplicationTest extends AppTest {

    /** Job 1: the manifest's Application has started before the test runs, on a first run. */
    @Test
    public void firstRunSchedulesAndSavesBothAlarms() {
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Map<String, Long> triggers = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            triggers.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("adzkar"), alarm.getTriggerAtMs());
        }
        assertEquals(2, triggers.size());
        assertEquals(today(5, 0), (long) triggers.get("morning"));
        assertEquals(today(16, 0), (long) triggers.get("evening"));

        AppPreferences prefs = AppPreferences.getInstance(app);
        assertTrue(prefs.isMorningAlarmOn());
        assertTrue(prefs.isEveningAlarmOn());
        assertEquals("5:0", prefs.getMorningTime());
        assertEquals("16:0", prefs.getEveningTime());
        assertFalse(prefs.isFirstRun());
        assertTrue(SettingsStore.getInstance() != null);
    }

    static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
