/*
 * Reads and writes the app's settings in one private SharedPreferences file named by
 * R.string.pref_key: the locale, the morning and evening alarm flags and times, and a first-run
 * flag. Each key name comes from a string resource. Every getter returns the same default whether
 * the key is absent or no context is held. The singleton keeps whichever context reached
 * getInstance first and ignores later arguments. Writers use commit, so the value is on disk when
 * they return.
 */
package com.drameria.adzkar.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.drameria.adzkar.R;

public class AppPreferences {

	private static AppPreferences instance;
	private Context context;
	
	private AppPreferences(Context context){
		this.context = context;
	}
	
	public static AppPreferences getInstance(Context context){
		if(instance == null)
			instance = new AppPreferences(context);
		return instance;
	}
	
	public String getLocale()
	{
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			return pref.getString(context.getResources().getString(R.string.pref_locale), "en");
		}
		return "en";
	}
	
	public boolean setLocale(String locale)
	{		
		// Returns true whenever a context is held, without checking what commit reports; a null or
		// empty locale writes nothing but still commits and returns true.
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			if(!(locale == null || "".equals(locale))){
				editor.putString(context.getResources().getString(R.string.pref_locale), locale);
			}
			editor.commit();
			return true;			
		}
		return false;
	}
	
	public boolean setMorningAlarm(boolean onOff, String time){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean(context.getResources().getString(R.string.pref_chk_morning), onOff);
			// A null or empty time leaves the stored time as it was while the flag is still
			// written, so turning the alarm off without a time keeps the old time.
			if(!(time == null || "".equals(time))){
				editor.putString(context.getResources().getString(R.string.pref_tp_morning), time);
			}
			editor.commit();
			return true;			
		}
		return false;
	}
	
	/**
	 * Defaults to off, so scheduleSavedAlarms schedules no morning alarm until one has been saved
	 * as on.
	 */
	public boolean isMorningAlarmOn(){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			return pref.getBoolean(context.getResources().getString(R.string.pref_chk_morning), false);
		}
		return false;
	}
	
	public boolean setEveningAlarm(boolean onOff, String time){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean(context.getResources().getString(R.string.pref_chk_evening), onOff);
			if(!(time == null || "".equals(time))){
				editor.putString(context.getResources().getString(R.string.pref_tp_evening), time);
			}
			editor.commit();
			return true;			
		}
		return false;
	}
	
	public boolean isEveningAlarmOn(){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			return pref.getBoolean(context.getResources().getString(R.string.pref_chk_evening), false);
		}
		return false;
	}
	
	public String getMorningTime(){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			// Times are H:M strings that callers split on ':' and parse part by part, so an
			// unpadded value such as "7:5" from SettingsFragment reads back as 7 and 5.
			return pref.getString(context.getResources().getString(R.string.pref_tp_morning), "05:00");
		}
		return "05:00";
	}
	
	public String getEveningTime(){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			return pref.getString(context.getResources().getString(R.string.pref_tp_evening), "16:00");
		}
		return "16:00";
	}
	
	/**
	 * Stays true until markFirstRunDone stores false.
	 */
	public boolean isFirstRun(){
		if(context != null){
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			return pref.getBoolean(context.getResources().getString(R.string.pref_first_time), true);
		}
		return true;
	}
	
	public void markFirstRunDone() {
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean(context.getResources().getString(R.string.pref_first_time), false);
			editor.commit();
		}
	}
}
