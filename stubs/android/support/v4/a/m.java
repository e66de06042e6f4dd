/*
 * Stand-in for the support library's LocalBroadcastManager: one per application, it delivers an
 * intent to each registered receiver whose filter matches it.
 */
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class m {

    private static m instance;

    private final Context context;
    private final List<Pair<BroadcastReceiver, IntentFilter>> receivers = new ArrayList<>();

    private m(Context context) {
        this.context = context;
    }

    /** the instance of the application that context belongs to */
    public static synchronized m a(Context context) {
        Context app = context.getApplicationContext();
        // A new instance replaces the old one whenever the application context differs; the
        // support class keeps its first instance.
        if (instance == null || instance.context != app) {
            instance = new m(app);
        }
        return instance;
    }

    /** registerReceiver */
    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(Pair.create(receiver, filter));
    }

    /** unregisterReceiver */
    public synchronized void a(BroadcastReceiver receiver) {
        receivers.removeIf(entry -> entry.first == receiver);
    }

    /** sendBroadcast: true when a receiver took the intent */
    public boolean a(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Pair<BroadcastReceiver, IntentFilter> entry : receivers) {
                if (entry.second.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "m") >= 0) {
                    matched.add(entry.first);
                }
            }
        }
        for (BroadcastReceiver receiver : matched) {
            // Receivers run on the caller's thread before this returns; the support class queues
            // delivery to the main thread.
            receiver.onReceive(context, intent);
        }
        return !matched.isEmpty();
    }
}
