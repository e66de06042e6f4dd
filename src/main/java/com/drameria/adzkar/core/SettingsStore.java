/*
 * Reads and writes a few settings in the same SharedPreferences file as AppPreferences, addressed
 * by short logical keys that getPrefKey maps to names defined as resources. init must run before
 * getInstance, which otherwise returns null; later init calls keep the first context.
 */
package com.drameria.adzkar.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.drameria.adzkar.R;

public class SettingsStore {

	private static SettingsStore instance;
	private Context context;
	
	private SettingsStore(Context context){
		this.context = context;
	}
	
	public static SettingsStore getInstance(){
		return instance;
	}
	
	/**
	 * Only "num_use", "invite_clicked", "latest_version_code" and "latest_version_name" are
	 * mapped; any other key gives an empty name, so all unknown keys share one entry.
	 */
	private String getPrefKey(String key) {
		String prefKey = "";
		Resources res = context.getResources();
		if ("num_use".equals(key)) {
			prefKey = res.getString(R.string.pref_num_use);
		} else if ("invite_clicked".equals(key)) {
			prefKey = res.getString(R.string.pref_invite_clicked);
		} else if ("latest_version_code".equals(key)) {
			prefKey = res.getString(R.string.pref_latest_version_code);
		} else if ("latest_version_name".equals(key)) {
			prefKey = res.getString(R.string.pref_latest_version_name);
		}
		return prefKey;
	}
	
	public static void init(Context context){
		if(instance == null)
			instance = new SettingsStore(context);
	}
	
	/**
	 * With no context this returns 0, not defaultValue; getString likewise returns the empty
	 * string and getBoolean returns false.
	 */
	public int getInt(String aKey, int defaultValue){
		int value = 0;
		if(context != null){
			SharedPreferences aPref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			value = aPref.getInt(getPrefKey(aKey), defaultValue);			
		}
		return value;
	}
	
	public String getString(String aKey, String defaultValue){
		String value = "";
		if(context != null){
			SharedPreferences aPref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			value = aPref.getString(getPrefKey(aKey), defaultValue);			
		}
		return value;
	}
	
	/**
	 * Returns true whenever a context is held, whatever commit reports.
	 */
	public boolean putBoolean(String aKey, boolean aValue){
		if(context != null){
			SharedPreferences aPref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			SharedPreferences.Editor aPrefEditor = aPref.edit();
			aPrefEditor.putBoolean(getPrefKey(aKey), aValue);
			aPrefEditor.commit();
			return true;
		}
		return false;
	}
	
	/**
	 * If a value of another type is stored under the same name, SharedPreferences throws
	 * ClassCastException.
	 */
	public boolean getBoolean(String aKey, boolean aDefaultValue){
		boolean value = false;
		if(context != null){
			SharedPreferences aPref = context.getSharedPreferences(context.getResources().getString(R.string.pref_key), Context.MODE_PRIVATE);
			value = aPref.getBoolean(getPrefKey(aKey), aDefaultValue);
			
		}
		return value;
	}
}
