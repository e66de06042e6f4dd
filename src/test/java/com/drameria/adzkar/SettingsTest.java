/*
 * These tests save the same settings from Home's Setting page and from SettingsActivity, and check
 * the results with shared helpers. fill() sets the inputs, assertSaved() checks the stored
 * preferences, the applied locale, the one alarm and the toast, and assertShown() checks that a
 * screen built afterwards shows those values. alarms() maps AlarmManager's scheduled alarms by the
 * "adzkar" extra of their intents, which the notification and boot tests also use to find and
 * cancel alarms.
 */
package com.drameria.adzkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsTest extends AppTest {

    /**
     * The application context used here for system services, strings and the package name.
     */
    final Context app = RuntimeEnvironment.getApplication();

    static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Alarms are keyed by the "adzkar" extra of their saved intent, so two alarms with the same
     * extra collapse into one entry and size() counts distinct sets.
     */
    static Map<String, ScheduledAlarm> alarms() {
        Map<String, ScheduledAlarm> alarms = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            alarms.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("adzkar"), alarm);
        }
        return alarms;
    }

    /**
     * Spinner position 1 is expected to save the locale "in"; morning is switched on at 6:30 and
     * evening off.
     */
    static void fill(View screen) {
        ((Spinner) screen.findViewById(R.id.lang_setting)).setSelection(1);
        ((CheckBox) screen.findViewById(R.id.chkbox_morning)).setChecked(true);
        TimePicker morning = screen.findViewById(R.id.tp_morning);
        morning.setCurrentHour(6);
        morning.setCurrentMinute(30);
        ((CheckBox) screen.findViewById(R.id.chkbox_evening)).setChecked(false);
    }

    static void assertSaved() {
        Context app = RuntimeEnvironment.getApplication();
        // The time is stored as hour, colon, minute, so 6 and 30 give "6:30"; the null default
        // fails the check if nothing was saved.
        assertEquals("6:30", prefs().getString("tp_morning", null));
        assertTrue(prefs().getBoolean("chk_morning", false));
        // The default true makes this pass only when false was actually stored for evening.
        assertFalse(prefs().getBoolean("chk_evening", true));
        assertEquals("in", prefs().getString("locale", null));
        // Saving must also change the application's resource configuration, not only the stored
        // locale string.
        assertEquals(new Locale("in"), app.getResources().getConfiguration().getLocales().get(0));
        Map<String, ScheduledAlarm> alarms = alarms();
        // Exactly one alarm remains: saving schedules morning and cancels the evening alarm
        // because its box is unchecked.
        assertEquals(1, alarms.size());
        ApplicationTest.assertTimeToday(6, 30, alarms.get("morning").getTriggerAtMs());
        // The toast shown after saving carries the setting_info string.
        assertEquals(app.getString(R.string.setting_info), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that a newly built screen shows what fill() saved, including each picker's enabled
     * state following its checkbox.
     */
    static void assertShown(View screen) {
        assertEquals(1, ((Spinner) screen.findViewById(R.id.lang_setting)).getSelectedItemPosition());
        assertTrue(((CheckBox) screen.findViewById(R.id.chkbox_morning)).isChecked());
        TimePicker morning = screen.findViewById(R.id.tp_morning);
        assertEquals(6, (int) morning.getCurrentHour());
        assertEquals(30, (int) morning.getCurrentMinute());
        assertTrue(morning.isEnabled());
        assertFalse(((CheckBox) screen.findViewById(R.id.chkbox_evening)).isChecked());
        TimePicker evening = screen.findViewById(R.id.tp_evening);
        // The evening picker reads 16 although fill() never set it, and it is disabled because
        // evening is off.
        assertEquals(16, (int) evening.getCurrentHour());
        assertFalse(evening.isEnabled());
    }

    /** Saving in Home's Setting page stores, schedules, cancels, applies the locale and toasts. */
    @Test
    public void settingsPageSavesAndSettingsActivityShowsIt() {
        HomeActivity home = HomeTest.launch();
        // Page 1 of Home, taken through HomeTest.pick, is the Setting page whose view gets filled.
        View screen = HomeTest.pick(home, 1).getView();
        fill(screen);
        shadowOf(home).clickMenuItem(R.id.btn_save);
        idle();
        assertSaved();
        // A SettingsActivity built after saving must read the values back from storage;
        // android.R.id.content is the root of its layout.
        assertShown(Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(android.R.id.content));
    }

    /** Saving in SettingsActivity does the same, and Home's Setting page shows it. */
    @Test
    public void settingsActivitySavesAndSettingsPageShowsIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fill(settings.findViewById(android.R.id.content));
        shadowOf(settings).clickMenuItem(R.id.btn_save);
        idle();
        assertSaved();
        // The reverse direction: a Home launched after SettingsActivity saved must show the same
        // values on its Setting page.
        assertShown(HomeTest.pick(HomeTest.launch(), 1).getView());
    }

    /** The evening alarm's broadcast posts the evening notification that opens its reader. */
    @Test
    public void eveningAlarmPostsNotificationOpeningTheReader() throws Exception {
        // No save happens in this test, so an evening alarm has to be scheduled already; send()
        // fires its PendingIntent the way AlarmManager would.
        alarms().get("evening").operation.send();
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Adzkar", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notify_evening), notification.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL is one bit of flags, so it is tested with a mask rather than equality.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.drawable.ic_small_icon, notification.getSmallIcon().getResId());
        // The sound URI is built from the package name and the raw resource notif.
        assertEquals("android.resource://" + app.getPackageName() + "/raw/notif", notification.sound.toString());
        Intent reader = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AdzkarActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("evening", reader.getStringExtra("adzkar"));
        // The notification's intent sets broadcast true, so a reader opened from it returns to
        // Home when left.
        assertTrue(reader.getBooleanExtra("broadcast", false));
    }

    /** BOOT_COMPLETED schedules only switched-on alarms with well-formed saved times. */
    @Test
    public void bootReschedulesOnlySwitchedOnWellFormedAlarms() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Every existing alarm is cancelled first, so alarms() afterwards counts only what the
        // boot broadcast scheduled.
        for (ScheduledAlarm alarm : alarms().values()) {
            alarmManager().cancel(alarm.operation);
        }
        // Round one: morning at "7:15" and evening switched off, so only morning is scheduled, for
        // 7:15 today.
        prefs().edit().putString("tp_morning", "7:15").putBoolean("chk_evening", false).commit();
        app.sendBroadcast(boot);
        idle();
        assertEquals(1, alarms().size());
        ApplicationTest.assertTimeToday(7, 15, alarms().get("morning").getTriggerAtMs());

        // The morning alarm from round one is cancelled so round two starts with none.
        alarmManager().cancel(alarms().get("morning").operation);
        // Round two: "7" has no minute part and is skipped as malformed, while evening, now on
        // with no time saved here, is scheduled for 16:00.
        prefs().edit().putString("tp_morning", "7").putBoolean("chk_evening", true).commit();
        app.sendBroadcast(boot);
        idle();
        assertEquals(1, alarms().size());
        ApplicationTest.assertTimeToday(16, 0, alarms().get("evening").getTriggerAtMs());
    }
}
