/*
 * Handles two kinds of broadcast. A boot-completed broadcast re-registers the saved alarms. Any
 * other broadcast is treated as a fired alarm: it logs a "Show" analytics event and posts a
 * notification whose tap opens `AdzkarActivity` for the same time of day.
 */
package com.drameria.adzkar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drameria.adzkar.core.AlarmScheduler;
import com.drameria.adzkar.core.NotificationHelper;
import com.google.android.gms.analytics.l;

public class AlarmReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
	
		// Alarm Intent
		if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
				
				// Get Notification manager service
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				// Alarm intents must carry extras, because `getExtras()` is used here without a
				// null check.
				String adzkarTime = intent.getExtras().getString("adzkar");
				
				// create intents to go adzkar activity
				Intent adzkarIntent = new Intent(context, AdzkarActivity.class);
				adzkarIntent.putExtra("adzkar", adzkarTime);
				// This flag tells `AdzkarActivity` that it was started from a notification.
				adzkarIntent.putExtra("broadcast", true);
				
				// notification message
				String message = "";
				
				// A value other than "morning" or "evening" still posts a notification, but with
				// an empty message.
				if ("morning".equals(adzkarTime)) {
					message = context.getResources().getString(R.string.notify_morning);
				} else if ("evening".equals(adzkarTime)) {
					message = context.getResources().getString(R.string.notify_evening);
				}
				
				// send event
				Application.tracker.a(new l()
				 .a("Adzkar Notification")
				 .b("Show")
				 .c(adzkarTime)
				 .a());
				
				// build notification; update extras of an existing pending intent
				Notification notification = NotificationHelper.buildNotification(context, PendingIntent.getActivity(context, 0, adzkarIntent, PendingIntent.FLAG_UPDATE_CURRENT), "Adzkar", message);
				
				// show notification
				manager.notify(1, notification);
			
		} else {
			// Alarms do not survive a reboot, so the saved schedule is set again here.
			AlarmScheduler.getInstance().scheduleSavedAlarms(context);
		}
		
	}
	
}
