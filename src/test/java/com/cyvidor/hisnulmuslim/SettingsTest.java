/*
 * Checks the settings screen only through what the user sees and what Android records: checkboxes
 * that enable others, values that survive reopening the screen, and reminder alarms. The helpers
 * click and pick times, then idle the main looper so posted callbacks and dialog results run
 * before the assertions. Alarms are read from Robolectric's AlarmManager shadow. A reminder is
 * fired by sending its PendingIntent directly and reading the posted notification.
 */
package com.cyvidor.hisnulmuslim;

import static com.cyvidor.hisnulmuslim.HomeAndAboutTest.home;
import static com.cyvidor.hisnulmuslim.HomeAndAboutTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.util.ReceiverEvening;
import com.cyvidor.hisnulmuslim.util.ReceiverMorning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static SettingActivity settings() {
		return open(home(), R.id.btnSetting, SettingActivity.class);
	}

	static void click(SettingActivity settings, int id) {
		settings.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean checked(SettingActivity settings, int id) {
		return ((CheckBox) settings.findViewById(id)).isChecked();
	}

	static boolean enabled(SettingActivity settings, int id) {
		return settings.findViewById(id).isEnabled();
	}

	/** Picks the time on the button's time picker and returns what the button then shows. */
	static String pickTime(SettingActivity settings, int button, int hour, int minute) {
		click(settings, button);
		// The click should have opened a TimePickerDialog, and the latest dialog is taken as that
		// picker.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		// Pressing the positive button delivers the picked time; updateTime alone only moves the
		// picker.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((Button) settings.findViewById(button)).getText().toString();
	}

	static List<ScheduledAlarm> alarms() {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		return shadowOf(am).getScheduledAlarms();
	}

	@Test
	public void settingsAreSavedAndComeBack() {
		SettingActivity settings = settings();
		// Dependent controls start disabled until their parent box is ticked.
		assertFalse(enabled(settings, R.id.seb7a_paging_on));
		assertFalse(enabled(settings, R.id.notification_morning_pretime));

		((Spinner) settings.findViewById(R.id.font_used)).setSelection(5);
		((Spinner) settings.findViewById(R.id.data_abstract)).setSelection(1);
		click(settings, R.id.seb7a_on);
		assertTrue(enabled(settings, R.id.seb7a_paging_on));
		click(settings, R.id.seb7a_paging_on);
		click(settings, R.id.notification_enabled);
		assertTrue(enabled(settings, R.id.notification_sound_enabled));
		assertTrue(enabled(settings, R.id.notification_night_pretime));
		click(settings, R.id.notification_vibrate_enabled);

		// A fresh screen reads the stored values, so these assertions prove the values were saved.
		SettingActivity reopened = settings();
		assertEquals(5, ((Spinner) reopened.findViewById(R.id.font_used)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) reopened.findViewById(R.id.data_abstract)).getSelectedItemPosition());
		assertTrue(checked(reopened, R.id.seb7a_on) && checked(reopened, R.id.seb7a_paging_on));
		assertTrue(enabled(reopened, R.id.seb7a_paging_on));
		assertTrue(checked(reopened, R.id.notification_enabled) && checked(reopened, R.id.notification_vibrate_enabled));
		// Sound was never clicked in this test, so it stays off even though its box is now
		// enabled.
		assertFalse(checked(reopened, R.id.notification_sound_enabled));
		assertTrue(enabled(reopened, R.id.notification_sound_enabled) && enabled(reopened, R.id.notification_morning_pretime));
	}

	@Test
	public void remindersAreScheduledFireAndStop() throws Exception {
		SettingActivity settings = settings();
		click(settings, R.id.notification_enabled);
		click(settings, R.id.notification_sound_enabled);
		// The hour is given in 24-hour time and the button shows 12-hour time, so 18 and 5 read
		// 6:05 PM.
		assertEquals("6:05 AM", pickTime(settings, R.id.notification_morning_pretime, 6, 5));
		assertEquals("6:05 PM", pickTime(settings, R.id.notification_night_pretime, 18, 5));

		PendingIntent evening = null;
		for (ScheduledAlarm alarm : alarms()) {
			// Each reminder repeats every day at the picked hour and minute; the receiver class
			// its PendingIntent targets tells the two apart.
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarm.getTriggerAtMs());
			String receiver = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
			if (receiver.equals(ReceiverEvening.class.getName())) {
				evening = alarm.operation;
				assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
			} else {
				assertEquals(ReceiverMorning.class.getName(), receiver);
				assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
			}
			assertEquals(5, at.get(Calendar.MINUTE));
		}
		// Together with the loop, this leaves one alarm for each receiver.
		assertEquals(2, alarms().size());

		// Firing the evening PendingIntent broadcasts to ReceiverEvening, and idling lets it post
		// notification 0.
		evening.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getNotification(0);
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());
		// Only sound was switched on in this test, so defaults equals DEFAULT_SOUND alone.
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);

		// Unticking notifications cancels both reminders.
		click(settings, R.id.notification_enabled);
		assertEquals(0, alarms().size());
	}
}
