/*
 * Shows and edits the reading and reminder settings. Each choice is stored in the default
 * SharedPreferences as soon as it is made, and onResume reads every value back into the widgets.
 * Two spinners save a label string under "FONT" and "ZBR", and checkboxes save booleans while
 * enabling or disabling their dependent controls. The two time buttons share one TimePickerDialog:
 * onClick records which button opened it in btnIdTime, and the dialog listener uses that to
 * relabel the right button and set the morning or evening receiver's alarm. Unchecking
 * notifications cancels both alarms.
 */
package com.cyvidor.hisnulmuslim;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.util.ReceiverEvening;
import com.cyvidor.hisnulmuslim.util.ReceiverMorning;

import java.util.ArrayList;
import java.util.Calendar;

public class SettingActivity extends Activity implements View.OnClickListener {
	
	Spinner spinner_font, spinner_hurof;
	Button notification_morning_pretime,notification_night_pretime;
	ImageView btnInfo, btnhome;
	CheckBox notification_enabled, notification_vibrate_enabled, seb7a_on,
			seb7a_paging_on, notification_sound_enabled;
	
	/**
	 * hour and minute hold the last time picked for either button. They are read only when
	 * onCreateDialog builds the picker, so the first picker opens at 00:00.
	 */
	private int hour;
	private int minute;

	// This integer will uniquely define the dialog to be used for displaying
	// time picker.
	static final int TIME_DIALOG_ID = 1111;
	

	/**
	 * The saved preference is the label text itself. onResume finds the spinner position again
	 * with indexOf, so changing these texts stops earlier saved values from being restored.
	 */
	ArrayList<String> fontList = new ArrayList<String>();
	ArrayList<String> haroofList = new ArrayList<String>();

	ArrayAdapter<String> haroofAdapter;

	ArrayAdapter<String> fontAdapter;

	ArrayList<String> timeList = new ArrayList<String>();
	/**
	 * Changes are written through editor and read back through pref. Both come from the same
	 * default preferences as sharedPreferences, so every commit here is what onResume reads.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences pref;

	
	//these two for the notification alarm
	private ReceiverEvening alarmEvening;
	/**
	 * Both receivers are created in onCreate and used only to set or cancel their alarms from this
	 * screen.
	 */
	private ReceiverMorning alarmMorning;
    /**
     * Holds the id of the time button that opened the shared picker; onClick sets it before
     * showDialog, and onTimeSet reads it to route the chosen time.
     */
    private int btnIdTime ;

	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		// Called after setContentView, because the banner view is looked up in the settings
		// layout.
		BannerAdmob();

		btnhome = (ImageView) findViewById(R.id.imageHome);
		btnInfo = (ImageView) findViewById(R.id.imabeInfo);
		seb7a_on = (CheckBox) findViewById(R.id.seb7a_on);
		notification_enabled = (CheckBox) findViewById(R.id.notification_enabled);
		notification_vibrate_enabled = (CheckBox) findViewById(R.id.notification_vibrate_enabled);
		seb7a_paging_on = (CheckBox) findViewById(R.id.seb7a_paging_on);
		notification_sound_enabled = (CheckBox) findViewById(R.id.notification_sound_enabled);
		spinner_font = (Spinner) findViewById(R.id.font_used);
		spinner_hurof = (Spinner) findViewById(R.id.data_abstract);
		notification_morning_pretime = (Button) findViewById(R.id.notification_morning_pretime);
		notification_night_pretime = (Button) findViewById(R.id.notification_night_pretime);
		

		alarmEvening = new ReceiverEvening();
		alarmMorning = new ReceiverMorning();
		// These enabled states are only defaults; onResume sets them again from the stored
		// preferences before the screen is interactive.
		seb7a_on.setEnabled(true);
		seb7a_paging_on.setEnabled(false);

		notification_enabled.setEnabled(true);
		notification_sound_enabled.setEnabled(false);
		notification_vibrate_enabled.setEnabled(false);
		notification_morning_pretime.setEnabled(false);
		notification_night_pretime.setEnabled(false);

		btnhome.setOnClickListener(this);
		btnInfo.setOnClickListener(this);

		notification_morning_pretime.setOnClickListener(this);
		notification_night_pretime.setOnClickListener(this);

		seb7a_on.setOnClickListener(this);
		seb7a_paging_on.setOnClickListener(this);

		notification_enabled.setOnClickListener(this);
		notification_sound_enabled.setOnClickListener(this);
		notification_vibrate_enabled.setOnClickListener(this);

		// Position 0 of the font spinner is the default label from resources, followed by five
		// numbered font labels.
		fontList.add(getResources().getString(
				R.string.settings_font_spinner_default));
		fontList.add("الخط 1");
		fontList.add("الخط  2");
		fontList.add("الخط 3");
		fontList.add("الخط 4");
		fontList.add("الخط 5");

		haroofList.add("بدون تشكيل");
		haroofList.add("بتشكيل");

		timeList.add("10");
		timeList.add("20");
		timeList.add("30");
		timeList.add("40");
		timeList.add("50");
		timeList.add("60");

		// Both fields point at the default preferences for this activity's package, so writes
		// through editor reach either one.
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(SettingActivity.this);
		editor = sharedPreferences.edit();
		pref = PreferenceManager.getDefaultSharedPreferences(this);

		fontAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, fontList);
		spinner_font.setAdapter(fontAdapter);

		haroofAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, haroofList);
		spinner_hurof.setAdapter(haroofAdapter);

		spinner_font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes fontList directly, because the adapter was built on that same
				// list.
				String font = fontList.get(position);
				editor.putString("FONT", font);
				editor.commit();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_hurof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String harf = haroofList.get(position);
				// Shows the chosen label in a toast before committing it under "ZBR".
				Toast.makeText(getApplicationContext(), harf,
						Toast.LENGTH_SHORT).show();
				editor.putString("ZBR", harf);
				editor.commit();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	
	public void BannerAdmob() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settingmenu, menu);
		// Returning false means the inflated settings menu is not displayed.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.imabeInfo) {
			Intent intent = new Intent(this, InfoActivity.class);
			startActivity(intent);

		} else if (v.getId() == R.id.imageHome) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}

		// element Seb7a player
		else if (v.getId() == R.id.seb7a_on) {
			// isChecked already reflects the new state after the click. The paging option can only
			// be changed while the rosary option is on.
			if (((CheckBox) v).isChecked()) {
				editor.putBoolean("INCLUDE-ROSRI", true);
				editor.commit();
				seb7a_paging_on.setEnabled(true);
			} else {
				editor.putBoolean("INCLUDE-ROSRI", false);
				editor.commit();
				seb7a_paging_on.setEnabled(false);
			}
		} else if (v.getId() == R.id.seb7a_paging_on) {
			if (((CheckBox) v).isChecked()) {
				editor.putBoolean("INCLUDE-PAGING", true);
				editor.commit();

			} else {
				editor.putBoolean("INCLUDE-PAGING", false);
				editor.commit();
			}
		}

		//element notification 
		else if (v.getId() == R.id.notification_enabled) {
			// Turning notifications on unlocks sound, vibration and both time buttons; turning
			// them off locks them again.
			if (((CheckBox) v).isChecked()) {
				editor.putBoolean("NOTIFICATION", true);
				editor.commit();
				notification_sound_enabled.setEnabled(true);
				notification_vibrate_enabled.setEnabled(true);

				notification_morning_pretime.setEnabled(true);
				notification_night_pretime.setEnabled(true);
			} else {
				editor.putBoolean("NOTIFICATION", false);
				editor.commit();
				notification_sound_enabled.setEnabled(false);
				notification_vibrate_enabled.setEnabled(false);

				notification_morning_pretime.setEnabled(false);
				notification_night_pretime.setEnabled(false);

				// Both scheduled reminders are cancelled when notifications are turned off; the
				// stored times on the buttons are not cleared.
				alarmMorning.CancelAlarm(this);
				alarmEvening.CancelAlarm(this);
			}
		} else if (v.getId() == R.id.notification_sound_enabled) {
			if (((CheckBox) v).isChecked()) {
				editor.putBoolean("NOTIFICATION-SOUND", true);
				editor.commit();
			} else {
				editor.putBoolean("NOTIFICATION-SOUND", false);
				editor.commit();
			}
		} else if (v.getId() == R.id.notification_vibrate_enabled) {
			if (((CheckBox) v).isChecked()) {
				editor.putBoolean("NOTIFICATION-VIB", true);
				editor.commit();
			} else {
				editor.putBoolean("NOTIFICATION-VIB", false);
				editor.commit();
			}
		} else if (v.getId() == R.id.notification_morning_pretime) {
			// btnIdTime must be set before showDialog, because the single shared dialog cannot
			// tell which button opened it.
			btnIdTime = v.getId();
			// With managed dialogs, the first showDialog call builds the picker through
			// onCreateDialog, and later calls show that same instance again.
			showDialog(TIME_DIALOG_ID);
		}

		else if (v.getId() == R.id.notification_night_pretime) {
			btnIdTime = v.getId();
			showDialog(TIME_DIALOG_ID);
		}

	}

	 @Override
	    protected Dialog onCreateDialog(int id) {
	    	// Any id other than TIME_DIALOG_ID returns null.
	    	Dialog  dialog = null;
			 
	        switch (id) {
	        case TIME_DIALOG_ID:
	            // The last argument false puts the picker in 12-hour mode, and it opens at the
	            // current hour and minute fields.
	            dialog = new TimePickerDialog(this, timePickerListener, hour, minute,false);
	            break;
	        }
	        return dialog;
	    }

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
			
			
			// Both branches store the picked time in the shared hour and minute fields and pass
			// the matching button to updateTime.
			if(btnIdTime==R.id.notification_morning_pretime){
				hour = hourOfDay;
	            minute = minutes;
	            updateTime(hour, minute,notification_morning_pretime);	
			}else  if(btnIdTime==R.id.notification_night_pretime){
				hour = hourOfDay;
	            minute = minutes;
	            updateTime(hour, minute,notification_night_pretime);
			}
         
		}
	};

	private static String utilTime(int value) {

        if (value < 10)
            return "0" + String.valueOf(value);
        else
            return String.valueOf(value);
    }
	/**
	 * Turns the picker's 24-hour value into a 12-hour label and an alarm time for today, puts the
	 * label on the button and schedules that button's alarm. Examples: 0 becomes 12 AM, 9 stays 9
	 * AM, 12 becomes 12 PM, 13 becomes 1 PM.
	 */
	private void updateTime(int hours, int mins, Button idBtn) {
 
        String timeSet = "";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";
 
 
        String minutes = "";
        // Pads single-digit minutes for the label, so 5 shows as "05".
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);
 

 
        // The calendar starts at the current moment, and only hour, minute, second and AM_PM are
        // replaced, so the date stays today and the result can be earlier than now.
        Calendar  calendar = Calendar.getInstance();
        // hours is on the 12-hour clock here; AM_PM below picks the half of the day
        calendar.set(Calendar.HOUR, hours % 12);
        calendar.set(Calendar.MINUTE,mins);
        calendar.set(Calendar.SECOND, 0);

		
		// AM_PM is set before the millis are read, so the value covers the whole time. For
		// example, hourOfDay 0 gives hours 12 and HOUR 0 with AM, which is midnight; hourOfDay 12
		// gives HOUR 0 with PM, which is noon.
		long timeMillis = 0;
        if (timeSet.equals("AM")) {
            calendar.set(Calendar.AM_PM, Calendar.AM);
             timeMillis = calendar.getTimeInMillis();
        }
        else
        {
            calendar.set(Calendar.AM_PM,Calendar.PM);
             timeMillis = calendar.getTimeInMillis();
        }
        // For hourOfDay 13 and minute 5, the label is "1:05 PM".
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();
        
		idBtn.setText(aTime);
		// The button is matched by reference against the two fields to pick which receiver gets
		// the alarm.
		if(idBtn==notification_morning_pretime){
			startAlarmMorning(timeMillis);
		}else if(idBtn==notification_night_pretime){
			startAlarmEvening(timeMillis);
		}
    }
	/**
	 * Passes the application context to the receiver's SetAlarm. alarmMorning is assigned in
	 * onCreate, so the toast branch is reached only if that field is cleared.
	 */
	public void startAlarmMorning(long tm) {
		Context context = this.getApplicationContext();
		if (alarmMorning != null) {

			alarmMorning.SetAlarm(context, tm);
		} else {
			Toast.makeText(context, "Alarm is null", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same as the morning path, using the evening receiver.
	 */
	public void startAlarmEvening(long tm) {
		Context context = this.getApplicationContext();
		if (alarmEvening != null) {
			alarmEvening.SetAlarm(context, tm);
		} else {
			Toast.makeText(context, "Alarm is null", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Resyncs every widget from the stored preferences each time the screen comes forward, using
	 * the same enable rules that onClick applies.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		String fontType = sharedPreferences.getString("FONT", null);
		String wordType = pref.getString("ZBR", null);

		boolean rosaryEn = pref.getBoolean("INCLUDE-ROSRI", false);

		boolean pagingEn = pref.getBoolean("INCLUDE-PAGING", false);

		boolean notificationEn = pref.getBoolean("NOTIFICATION", false);
		boolean notificationSoundEn = pref.getBoolean("NOTIFICATION-SOUND",
				false);
		boolean notificationVibEn = pref.getBoolean("NOTIFICATION-VIB", false);

		// indexOf returns -1 when nothing was saved (null) or when the saved label is no longer in
		// the list.
		int fontPosition = fontList.indexOf(fontType);
		int haroofPos = haroofList.indexOf(wordType);

		// Changing the selection can fire the onItemSelected listeners above, which commit the
		// value again.
		spinner_font.setSelection(fontPosition);
		spinner_hurof.setSelection(haroofPos);

		if (rosaryEn) {
			seb7a_on.setChecked(true);
			seb7a_paging_on.setEnabled(true);
		} else {
			seb7a_on.setChecked(false);
			seb7a_paging_on.setEnabled(false);
		}
		// The paging checkbox gets its stored checked state even while it is disabled.
		if (pagingEn) {

			seb7a_paging_on.setChecked(true);
		} else {
			seb7a_paging_on.setChecked(false);
		}

		if (notificationEn) {

			notification_enabled.setChecked(true);
			notification_sound_enabled.setEnabled(true);
			notification_vibrate_enabled.setEnabled(true);

			notification_morning_pretime.setEnabled(true);
			notification_night_pretime.setEnabled(true);

		} else {
			notification_enabled.setChecked(false);
			notification_sound_enabled.setEnabled(false);
			notification_vibrate_enabled.setEnabled(false);

			notification_morning_pretime.setEnabled(false);
			notification_night_pretime.setEnabled(false);

		}
		// Sound and vibration get their stored checked state whether or not notifications are on;
		// the NOTIFICATION flag above only decides whether they are enabled.
		if (notificationSoundEn) {
			notification_sound_enabled.setChecked(true);

		} else {
			notification_sound_enabled.setChecked(false);

		}
		if (notificationVibEn) {
			notification_vibrate_enabled.setChecked(true);
		} else {
			notification_vibrate_enabled.setChecked(false);
		}

	}
}
