/*
 * Chains the title, the text, the small icon resource, the content intent, true and a URI for raw
 * resource notif in this package through a bg instance, and returns the Notification it yields.
 */
package com.drameria.adzkar.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.bg;

import com.drameria.adzkar.R;

public class NotificationHelper {

	public static Notification buildNotification(Context context, PendingIntent contentIntent, String title, String text){
		Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notif");
		bg builder = new bg(context)
				.a(title).b(text)
				.a(R.drawable.ic_small_icon).a(contentIntent).a(true)
				.a(alarmSound);
		return builder.a();
	}
}
