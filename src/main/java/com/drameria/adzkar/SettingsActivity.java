/*
 * Lets the user pick the app language and turn morning and evening reminders on or off, each with
 * a time. initViews fills the spinner, check boxes and time pickers from AppPreferences. Nothing
 * is stored until the save item in the options menu calls saveSettings. Saving writes the locale
 * and both alarm states back to AppPreferences, applies the locale through LocaleHelper, and
 * schedules or cancels each alarm through AlarmScheduler. Each check box enables or disables its
 * own time picker as it changes.
 */
package com.drameria.adzkar;

import android.os.Bundle;
import android.support.v7.app.ad;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.drameria.adzkar.core.AlarmScheduler;
import com.drameria.adzkar.core.AlarmTimes;
import com.drameria.adzkar.core.AppPreferences;
import com.drameria.adzkar.core.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends ad implements android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Display names in spinner order: index 0 stands for locale "en" and index 1 for "in", both in
     * initViews and in saveSettings.
     */
    private List languages;
    private Spinner languageSpinner;

    /**
     * Each view field stays null when the layout lacks that id, and every use below checks for
     * null first.
     */
    private CheckBox morningCheckBox;
    private TimePicker morningTimePicker;

    private CheckBox eveningCheckBox;
    private TimePicker eveningTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        g().a(true);
        g().b(true);

        initViews();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the two alarm boxes are handled. Disabling a picker leaves its time as it was,
        // ready for when it is enabled again.
        switch (buttonView.getId()){
            case R.id.chkbox_morning:{
                if(morningTimePicker!=null){
                    if(isChecked){
                        morningTimePicker.setEnabled(true);
                    }else{
                        morningTimePicker.setEnabled(false);
                    }
                }
                break;
            }
            case R.id.chkbox_evening:{
                if(eveningTimePicker!=null){
                    if(isChecked){
                        eveningTimePicker.setEnabled(true);
                    }else{
                        eveningTimePicker.setEnabled(false);
                    }
                }
                break;
            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Both handled cases still fall through, so super's result is returned for every item.
        switch (id){
            case android.R.id.home:{
                onBackPressed();
                break;
            }
            case R.id.btn_save:{
                saveSettings();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews(){
        languageSpinner = findViewById(R.id.lang_setting);
        morningCheckBox = findViewById(R.id.chkbox_morning);
        eveningCheckBox = findViewById(R.id.chkbox_evening);
        morningTimePicker = findViewById(R.id.tp_morning);
        eveningTimePicker = findViewById(R.id.tp_evening);

        AppPreferences prefs = AppPreferences.getInstance(this);

        if(languageSpinner != null){
            languages = new ArrayList();
            languages.add("English");
            languages.add("Bahasa");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, languages);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languageSpinner.setAdapter(dataAdapter);

            String locale = prefs.getLocale();
            // A stored locale other than "en" or "in" leaves the spinner on its default first row,
            // and saveSettings will then write "en".
            if("en".equals(locale)){
                languageSpinner.setSelection(0);
            }
            if("in".equals(locale)){
                languageSpinner.setSelection(1);
            }
        }

        if(morningCheckBox != null){
            // setChecked runs before the listener is attached, so restoring the saved state does
            // not call onCheckedChanged. The pickers' enabled state is set from the same
            // preference further down instead.
            morningCheckBox.setChecked(prefs.isMorningAlarmOn());
            morningCheckBox.setOnCheckedChangeListener(this);
        }

        if(eveningCheckBox != null){
            eveningCheckBox.setChecked(prefs.isEveningAlarmOn());
            eveningCheckBox.setOnCheckedChangeListener(this);
        }

        if(morningTimePicker != null){
            morningTimePicker.setEnabled(prefs.isMorningAlarmOn());
            String time = prefs.getMorningTime();
            if(time != null && !"".equals(time)){
                // Times are stored as hour:minute; for example, "6:30" gives hour 6 and minute 30.
                // A value without a colon, or with non-digits, makes t[1] or parseInt throw, and
                // the catch falls back to 5:00. A null or empty value leaves the picker at its own
                // starting time.
                String[] t = time.split(":");
                try {
                    morningTimePicker.setCurrentHour(Integer.parseInt(t[0]));
                    morningTimePicker.setCurrentMinute(Integer.parseInt(t[1]));
                }catch (Exception ex){
                    morningTimePicker.setCurrentHour(5);
                    morningTimePicker.setCurrentMinute(0);
                }
            }
        }

        if(eveningTimePicker != null){
            eveningTimePicker.setEnabled(prefs.isEveningAlarmOn());
            String time = prefs.getEveningTime();
            if(time != null && !"".equals(time)){
                String[] t = time.split(":");
                try {
                    eveningTimePicker.setCurrentHour(Integer.parseInt(t[0]));
                    eveningTimePicker.setCurrentMinute(Integer.parseInt(t[1]));
                }catch (Exception ex){
                    // The evening fallback is 16:00, the same time saveSettings stores when the
                    // evening alarm is off.
                    eveningTimePicker.setCurrentHour(16);
                    eveningTimePicker.setCurrentMinute(0);
                }
            }
        }
    }

    private void saveSettings(){
        AppPreferences prefs = AppPreferences.getInstance(this);
        if(languageSpinner != null){
            //Save language
            String language = languageSpinner.getSelectedItem().toString();
            // English maps to "en" and Bahasa to "in"; any other name keeps this "en" default.
            String locale = "en";
            if("English".equals(language)){
                locale = "en";
            }else if("Bahasa".equals(language)){
                locale = "in";
            }
            prefs.setLocale(locale);
            LocaleHelper.setLocale(this, locale);

        }

        AlarmScheduler scheduler = AlarmScheduler.getInstance();
        if(morningCheckBox != null && morningTimePicker != null){
            // getCurrentHour gives 0 to 23, so 7 PM is 19.
            int hour = morningTimePicker.getCurrentHour();
            int min = morningTimePicker.getCurrentMinute();
            if(morningCheckBox.isChecked()){
                // Stored without zero padding, so 5:07 becomes "5:7", which initViews still parses
                // back to 5 and 7. The "morning" key is the same one cancelAlarm gets below.
                prefs.setMorningAlarm(true, hour+":"+min);
                scheduler.scheduleAlarm(this, "morning", AlarmTimes.getTimeInMillis(hour, min));
            }else{
                // Turning the alarm off overwrites the chosen time with "05:00", so the picker
                // shows 5:00, disabled, the next time this screen opens.
                prefs.setMorningAlarm(false, "05:00");
                scheduler.cancelAlarm(this, "morning");
            }
        }

        if(eveningCheckBox != null && eveningTimePicker != null){
            int hour = eveningTimePicker.getCurrentHour();
            int min = eveningTimePicker.getCurrentMinute();
            if(eveningCheckBox.isChecked()){
                prefs.setEveningAlarm(true, hour+":"+min);
                scheduler.scheduleAlarm(this, "evening", AlarmTimes.getTimeInMillis(hour, min));
            }else{
                // Same as the morning case: the off state stores "16:00" and cancels under the
                // "evening" key used when scheduling.
                prefs.setEveningAlarm(false, "16:00");
                scheduler.cancelAlarm(this, "evening");
            }
        }

        // Shown after every save, whether or not any of the views were present.
        Toast.makeText(this, getResources().getString(R.string.setting_info), Toast.LENGTH_SHORT).show();
    }
}
