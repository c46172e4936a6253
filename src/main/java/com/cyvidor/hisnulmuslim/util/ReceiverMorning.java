package com.cyvidor.hisnulmuslim.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

/**
 * Fires the daily reminder and posts the notification.
 */
public class ReceiverMorning extends BroadcastReceiver
{
    public static final String ONE_TIME = "onetime";
    Context context;
    @SuppressLint("Wakelock")
	@Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        //make sure the phone does not sleep;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running until the notification is posted. It is
        // released at the end of this method.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "YOUR TAG");
        wl.acquire();
        Bundle extras = intent.getExtras();
        StringBuilder msgStr = new StringBuilder();
        if (extras != null && extras.getBoolean(ONE_TIME, Boolean.FALSE)) {
            msgStr.append("One time Timer : ");
        }
        msgStr.append(extras.getLong(ONE_TIME));

        Utils.showNotification(context);
        wl.release();
    }

    /**
     * time is wall-clock milliseconds; the alarm wakes the device and repeats once a day.
     */
    public void SetAlarm(Context context,long time)
    {
        AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, getClass());
        i.putExtra(ONE_TIME, time);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        
        //set interval and re call
        am.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, pi);
    }

    public void CancelAlarm(Context context)
    {
        Intent intent = new Intent(context, getClass());
        // Extras play no part in PendingIntent matching, so this request-code-0 intent for the
        // same receiver class finds the alarm set by SetAlarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

}
