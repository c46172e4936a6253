/*
 * Posts one notification that opens MainActivity when tapped, with sound and vibration each
 * enabled by its own preference. It is called from the alarm receiver, and the fixed id 0 makes
 * each new call replace the one before.
 */
package com.cyvidor.hisnulmuslim.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.MainActivity;

public class Utils {
	
	
// notification method
	
		private static NotificationManager mManager;
		
	public static void showNotification(Context cont) {

		mManager =(NotificationManager) cont.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent1 = new Intent(cont, MainActivity.class);
		
		Notification notification = new Notification(R.drawable.ic_launcher,
				"This is a test message!", System.currentTimeMillis());

		// CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top of the task instead of
		// stacking a new one.
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(cont, 0,
				intent1, PendingIntent.FLAG_UPDATE_CURRENT);
		
		
		// Removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(cont);
		// Both preferences default to false, so the notification is silent and does not vibrate
		// until the user turns these on.
		if (pref.getBoolean("NOTIFICATION-SOUND", false)) {
			notification.defaults |= Notification.DEFAULT_SOUND;
		}
		if (pref.getBoolean("NOTIFICATION-VIB", false)) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		
		notification.setLatestEventInfo(cont,"Hassn-UlMuslim", "Azkar Time.....",  pendingNotificationIntent);
		
		mManager.notify(0, notification);
		
		}
	
	
	
	
}
