/*
 * Stores the r and n passed to its constructor, along with two empty hash maps, a Handler bound to
 * the main looper and an int that starts at 100.
 */
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.a.a.r;

import java.util.HashMap;

public class m {

    private final HashMap d = new HashMap();

    private final HashMap e = new HashMap();

    /** Handler to the main thread. */
    private final Handler f = new Handler(Looper.getMainLooper());

    private final r a;

    private final n c;

    private int b = 100;

    public m(r queue, n imageCache) {
        a = queue;
        c = imageCache;
    }

}
