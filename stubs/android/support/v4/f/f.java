/*
 * Stand-in for the support library's LruCache, handing on to the framework's one.
 */
package android.support.v4.f;

import android.util.LruCache;

public class f<K, V> extends LruCache<K, V> {

    public f(int maxSize) {
        super(maxSize);
    }
}
