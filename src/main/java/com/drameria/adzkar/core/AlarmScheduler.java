/*
 * Schedules and cancels daily repeating wake-up broadcasts to AlarmReceiver, one per key, and
 * rebuilds them from stored preferences. Each alarm is identified by the PendingIntent that
 * createPendingIntent builds, so scheduling and cancelling must both go through it with the same
 * key. scheduleSavedAlarms reads the on/off flags and H:M times from AppPreferences and calls
 * scheduleAlarm for each enabled alarm.
 */
package com.drameria.adzkar.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.drameria.adzkar.AlarmReceiver;

public class AlarmScheduler {

	private static AlarmScheduler instance;
	
	private AlarmScheduler(){}
	
	public static AlarmScheduler getInstance(){
		if(instance == null)
			instance = new AlarmScheduler();
		return instance;
	}
	
	private PendingIntent createPendingIntent(Context context, String key){
		
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra("adzkar", key);
		
		// The key extra plays no part in PendingIntent matching, so these request codes are what
		// keep "morning" (1) and "evening" (2) from sharing one PendingIntent and replacing each
		// other; any other key gets 0.
		int requestCode = 0;
		if("morning".equals(key))
			requestCode = 1;
		else if("evening".equals(key))
			requestCode = 2;
		
		return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	public void scheduleAlarm(Context context, String key, long time){
		
		PendingIntent pendingIntent = createPendingIntent(context, key);
			
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);	
		// Setting an alarm with an equal PendingIntent replaces the earlier one, so rescheduling a
		// key moves its alarm instead of adding a second.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, DateUtils.DAY_IN_MILLIS, pendingIntent);	
	}
	
	public void cancelAlarm(Context context, String key){
		PendingIntent pendingIntent = createPendingIntent(context, key);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}
	
	public void scheduleSavedAlarms(Context context)
	{
		AppPreferences prefs = AppPreferences.getInstance(context);
		
		boolean isMorningAlarmOn = prefs.isMorningAlarmOn();
		String morningTime = prefs.getMorningTime();
		if(isMorningAlarmOn && (morningTime != null) && (!"".equals(morningTime)))
		{
			try{
				// A time with no minute part, such as "7", or with non-numeric parts throws here;
				// the exception is swallowed and only this alarm is skipped, while the evening
				// block still runs.
				String[] times = morningTime.split(":");
				int hour = Integer.parseInt(times[0]);
				int minute = Integer.parseInt(times[1]);
				long time = AlarmTimes.getTimeInMillis(hour, minute);
				scheduleAlarm(context, "morning", time);
			}catch(Exception ex){}		
		}
		
		boolean isEveningAlarmOn = prefs.isEveningAlarmOn();
		String eveningTime = prefs.getEveningTime();
		if(isEveningAlarmOn && (eveningTime != null) && (!"".equals(eveningTime)))
		{
			try{
				String[] times = eveningTime.split(":");
				int hour = Integer.parseInt(times[0]);
				int minute = Integer.parseInt(times[1]);
				long time = AlarmTimes.getTimeInMillis(hour, minute);
				scheduleAlarm(context, "evening", time);
			}catch(Exception ex){}
		}
	}
}
