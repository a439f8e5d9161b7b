/*
 * Arms or disarms a one-shot wall-clock alarm that broadcasts to DialogNotificationReceiver a
 * fixed delay after the call. The enabled flag given to the constructor picks the branch. When
 * enabled, scheduleAlarm cancels any alarm holding the same PendingIntent and sets a new one. When
 * disabled, it only cancels.
 */
package app.notify.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.seltavik.ld.dict.util.DialogNotificationReceiver;

import java.util.Calendar;

public class DialogAlarmScheduler {
	private Context context;
	private SharedPreferences prefs;
 private boolean enabled=true;
	public DialogAlarmScheduler(Context context,boolean enabled) {
		this.context = context;
		prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
		this.enabled=enabled;
	}

	private int snoozeDelayMillis()
	{
		// Added to the current time to give the alarm's trigger time.
		return 0x3a98;
	}

	public void scheduleAlarm()
	{
		PendingIntent pendingIntent;
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, DialogNotificationReceiver.class);

		// From Android 12 (API level S) a PendingIntent must state its mutability, so the
		// immutable flag is passed there. Older versions take no flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getBroadcast(context, 1001, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(context, 1001, intent, 0);
		}

		if (enabled){
			try {
				// The PendingIntent is built the same way every time, so cancelling it removes any
				// alarm left by an earlier call. This leaves at most one pending alarm for this
				// receiver.
				alarmManager.cancel(pendingIntent);
			}catch (Exception e){
				e.printStackTrace();
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis() + snoozeDelayMillis());
			// An RTC alarm uses wall-clock time and does not wake the device; if the device is
			// asleep, it is delivered when the device next wakes.
			alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
			System.out.println("New time set "+ (System.currentTimeMillis()+snoozeDelayMillis()));
			System.out.println("Get interval" +snoozeDelayMillis());
		}
                else
			alarmManager.cancel(pendingIntent);
	}
}
