/*
 * Stand-in for Volley's RequestQueue. The app only builds and starts it and adds no request, so
 * starting it prepares its disk cache.
 */
package com.a.a;

import com.a.a.a.a;
import com.a.a.a.d;

public class r {

    private final d cache;
    private final a network;

    public r(d cache, a network) {
        this.cache = cache;
        this.network = network;
    }

    /** start */
    public void a() {
        cache.a();
    }
}
