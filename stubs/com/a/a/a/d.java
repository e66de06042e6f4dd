/*
 * Stand-in for Volley's DiskBasedCache: a folder of at most maxBytes.
 */
package com.a.a.a;

import java.io.File;

public class d {

    private static final int DEFAULT_MAX_BYTES = 5 * 1024 * 1024;

    private final File root;
    private final int maxBytes;

    public d(File root) {
        this(root, DEFAULT_MAX_BYTES);
    }

    public d(File root, int maxBytes) {
        this.root = root;
        this.maxBytes = maxBytes;
    }

    /** initialize: creates the cache folder */
    public void a() {
        // Only creates the folder; Volley's also loads the entries already in it.
        root.mkdirs();
    }
}
