/*
 * Sets up app-wide services when the process starts. On the first run only, it schedules the
 * morning and evening alarms, stores them in the preferences and clears the first-run flag. The
 * analytics tracker is then created and kept in a static field, which other classes read directly.
 */
package com.drameria.adzkar;

import com.drameria.adzkar.core.AlarmScheduler;
import com.drameria.adzkar.core.AlarmTimes;
import com.drameria.adzkar.core.AppPreferences;
import com.drameria.adzkar.core.RequestManager;
import com.drameria.adzkar.core.SettingsStore;
import com.google.android.gms.analytics.h;
import com.google.android.gms.analytics.r;

public class Application extends android.app.Application {

	public static h googleAnalytics;
	/**
	 * The tracker is null until `onCreate` reaches `initAnalytics`.
	 */
	public static r tracker;

	// check schedule condition
	private boolean shouldScheduleAlarms() {
		return AppPreferences.getInstance(this).isFirstRun();
	}

	// alarm set up
	private void scheduleAlarms() {
		
		AlarmScheduler scheduler = AlarmScheduler.getInstance();
		
		// The alarms are set for 5:00 and 16:00.
		long morningTime = AlarmTimes.getTimeInMillis(5, 0);
		long eveningTime = AlarmTimes.getTimeInMillis(16, 0);

		scheduler.scheduleAlarm(this, "morning", morningTime);
		scheduler.scheduleAlarm(this, "evening", eveningTime);

		AppPreferences prefs = AppPreferences.getInstance(this);
		
		// String concatenation stores these times as "5:0" and "16:0", with no zero padding for
		// the minutes.
		prefs.setMorningAlarm(true, 5 + ":" + 0);
		prefs.setEveningAlarm(true, 16 + ":" + 0);
		// Clearing the flag keeps later launches from scheduling the default alarms again.
		prefs.markFirstRunDone();

	}
	
	// Initialize Google analytics
	private void initAnalytics() {
		
		googleAnalytics = h.a(this);
        googleAnalytics.a(1800);
        
        tracker = googleAnalytics.a(getString(R.string.analytic_ua_id));
        tracker.a(true);
        tracker.c(true);
        tracker.b(true);
	}

	// on application create
	@Override
	public void onCreate() {
		
		// The superclass setup runs first, before the request queue, settings and alarms are
		// prepared.
		super.onCreate();
		
		// initialize request manager
		RequestManager.getInstance(this).getRequestQueue().a();
	
		// load shared preferences
		SettingsStore.init(this);
		
		// check if alarms need to be schedule
		if (shouldScheduleAlarms()) {
			scheduleAlarms();
		}
		
		// initialize Google Analytics
		initAnalytics();
		
	}
	
}
