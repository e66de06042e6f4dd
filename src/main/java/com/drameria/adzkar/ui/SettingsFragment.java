/*
 * Settings screen that loads the saved locale and alarm choices into a language spinner, two
 * checkboxes and two time pickers, and writes them back when the btn_save menu item is picked.
 * bindViews runs from d(Bundle) and fills the fields through q().findViewById. A view that isn't
 * found leaves its field null, and every later step skips it. Ticking a checkbox only enables its
 * picker; saveSettings stores the preferences and schedules or cancels each alarm through
 * AlarmScheduler.
 */
package com.drameria.adzkar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.drameria.adzkar.R;
import com.drameria.adzkar.core.AlarmScheduler;
import com.drameria.adzkar.core.AlarmTimes;
import com.drameria.adzkar.core.AppPreferences;
import com.drameria.adzkar.core.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	private Spinner languageSpinner;
	private List languages;
	private CheckBox morningCheckBox, eveningCheckBox;
	private TimePicker morningPicker, eveningPicker;
	
	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		
		d(true);
		
		bindViews();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		return inflater.inflate(R.layout.fragment_settings, container, false);
	}

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		switch(buttonView.getId())
		{
			case R.id.chkbox_morning:
				if(morningPicker == null) return;
				if(isChecked)
					morningPicker.setEnabled(true);
				else
					morningPicker.setEnabled(false);
			break;
			
			case R.id.chkbox_evening:
				if(eveningPicker == null) return;
				if(isChecked)
					eveningPicker.setEnabled(true);
				else
					eveningPicker.setEnabled(false);
			break;
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		inflater.inflate(R.menu.settings, menu);
	}

	@Override
	public boolean a(MenuItem item) {
		switch (item.getItemId()) {

		// Only btn_save is handled; every item, this one included, then goes on to super.a.
		case R.id.btn_save:
			saveSettings();
			break;

		}
		return super.a(item);
	}
	
	private void saveSettings()
	{
		final AppPreferences pref = AppPreferences.getInstance(h());
		
		// Save language
		if(languageSpinner != null)
		{
			// Spinner labels map to locale codes: "English" at index 0 gives "en" and "Bahasa" at
			// index 1 gives "in", and any other label keeps "en". bindViews holds the reverse
			// mapping, so a new language needs both.
			String language = languageSpinner.getSelectedItem().toString();
			String locale="en";
			if ("English".equals(language))
				locale = "en";
			else 
			if ("Bahasa".equals(language))
				locale = "in";

			//save it to preferences
			pref.setLocale(locale);

			LocaleHelper.setLocale(h(), locale);
		}
		
		// Save alarm config
		final AlarmScheduler scheduler = AlarmScheduler.getInstance();
		if((morningCheckBox != null) && (morningPicker != null))
		{
			// TimePicker reports the hour as 0 to 23, so 7 PM is stored and scheduled as 19.
			int hour = morningPicker.getCurrentHour();
			int minute = morningPicker.getCurrentMinute();
			
			if(morningCheckBox.isChecked())
			{
				// Stored unpadded, so 7:05 becomes "7:5", which still parses because readers split
				// on ':' and use parseInt. The preference is written before scheduling so that
				// scheduleSavedAlarms later rebuilds the same alarm.
				pref.setMorningAlarm(true, hour + ":" + minute);
				long time = AlarmTimes.getTimeInMillis(hour, minute);
				scheduler.scheduleAlarm(h(), "morning", time);
			}
			else
			{
				// Turning the alarm off replaces the chosen time with 05:00, so the picker shows
				// 05:00 next time.
				pref.setMorningAlarm(false, "05:00");
				scheduler.cancelAlarm(h(), "morning");
			}
		} 
		
		if((eveningCheckBox != null) && (eveningPicker != null))
		{
			int hour = eveningPicker.getCurrentHour();
			int minute = eveningPicker.getCurrentMinute();
			
			if(eveningCheckBox.isChecked())
			{
				pref.setEveningAlarm(true, hour + ":" + minute);
				long time = AlarmTimes.getTimeInMillis(hour, minute);
				scheduler.scheduleAlarm(h(), "evening", time);
			}
			else
			{
				// As with the morning alarm, switching off resets the stored time, here to 16:00.
				pref.setEveningAlarm(false, "16:00");
				scheduler.cancelAlarm(h(), "evening");
			}
		} 
		
		Toast.makeText(h(), i().getString(R.string.setting_info), Toast.LENGTH_SHORT).show();
	}
	
	private void bindViews()
	{
		languageSpinner = q().findViewById(R.id.lang_setting);
		morningCheckBox = q().findViewById(R.id.chkbox_morning);
		eveningCheckBox = q().findViewById(R.id.chkbox_evening);
		morningPicker = q().findViewById(R.id.tp_morning);
		eveningPicker = q().findViewById(R.id.tp_evening);
		final AppPreferences pref = AppPreferences.getInstance(h());
		
		if(languageSpinner != null)
		{			
			languages = new ArrayList();
			languages.add("English");
			languages.add("Bahasa");
			ArrayAdapter adapter = new ArrayAdapter(h(), android.R.layout.simple_spinner_item, languages);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			languageSpinner.setAdapter(adapter);
			
			String locale = pref.getLocale();
			// A locale other than "en" or "in" makes no setSelection call, which leaves the
			// spinner's first item selected.
			if("en".equals(locale))
				languageSpinner.setSelection(0);
			if("in".equals(locale))
				languageSpinner.setSelection(1);
		}
		
		if(morningCheckBox != null)
		{
			// setChecked runs before the listener is attached, so loading the saved state does not
			// call onCheckedChanged; each picker's enabled state is set from the preference below.
			morningCheckBox.setChecked(pref.isMorningAlarmOn());
			morningCheckBox.setOnCheckedChangeListener(this);
		}
		
		if(eveningCheckBox != null)
		{
			eveningCheckBox.setChecked(pref.isEveningAlarmOn());
			eveningCheckBox.setOnCheckedChangeListener(this);
		}
		
		if(morningPicker != null)
		{
			morningPicker.setEnabled(pref.isMorningAlarmOn());
			String morningTime = pref.getMorningTime();
			if((morningTime != null) && (!"".equals(morningTime)))
			{
				String[] times = morningTime.split(":");
				try {
					morningPicker.setCurrentHour(Integer.parseInt(times[0]));
					morningPicker.setCurrentMinute(Integer.parseInt(times[1]));
				} catch (Exception ex) {
					// A malformed stored time falls back to 5:00, which matches the AppPreferences
					// default.
					morningPicker.setCurrentHour(5);
					morningPicker.setCurrentMinute(0);
				}
				
			}
		}
		
		if(eveningPicker != null)
		{
			eveningPicker.setEnabled(pref.isEveningAlarmOn());
			String eveningTime = pref.getEveningTime();
			if((eveningTime != null) && (!"".equals(eveningTime)))
			{
				String[] times = eveningTime.split(":");
				try{
					eveningPicker.setCurrentHour(Integer.parseInt(times[0]));
					eveningPicker.setCurrentMinute(Integer.parseInt(times[1]));
				} catch (Exception ex){
					// The same fallback for the evening picker, at 16:00.
					eveningPicker.setCurrentHour(16);
					eveningPicker.setCurrentMinute(0);
				}
				
			}
		}
	}

}
