/*
 * Stand-in for the support library's notification builder (NotificationCompat.Builder), handing
 * on to the framework's Notification.Builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class bg {

    private final Notification.Builder builder;

    public bg(Context context) {
        builder = new Notification.Builder(context);
    }

    /** content title */
    public bg a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** content text */
    public bg b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** small icon */
    public bg a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** content intent */
    public bg a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** auto cancel */
    public bg a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** sound */
    public bg a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    /** build */
    public Notification a() {
        return builder.build();
    }
}
