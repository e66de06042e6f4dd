package com.drameria.adzkar.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.bg;

import com.drameria.adzkar.R;

public class NotificationHelper {

	public static Notification buildNotification(Context c, PendingIntent pi, String text, String text2){
		// The sound is the raw resource "notif" in this app's package, referenced through an
		// android.resource URI.
		Uri alarmSound = Uri.parse("android.resource://" + c.getPackageName() + "/raw/notif");
		bg mBuilder = new bg(c)
				.a(text).b(text2)
				.a(R.drawable.ic_small_icon).a(pi).a(true)
				.a(alarmSound);
		return mBuilder.a();
	}
}
