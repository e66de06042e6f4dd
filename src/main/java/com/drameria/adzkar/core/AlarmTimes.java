/*
 * Turns an hour and minute into epoch milliseconds on the current day, in the default time zone.
 */
package com.drameria.adzkar.core;

import java.util.Calendar;

/**
 * Alarm times of day.
 */
public class AlarmTimes {

	/**
	 * The time today at the given hour and minute, with seconds and milliseconds zero.
	 */
	public static long getTimeInMillis(int hour, int minute) {
		// Hour 16 and minute 0 give today at 16:00:00.000, even when that moment has already
		// passed.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
