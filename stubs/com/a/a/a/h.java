/*
 * Stand-in for Volley's HttpClientStack, the AndroidHttpClient stack.
 */
package com.a.a.a;

import android.net.http.AndroidHttpClient;

/**
 * Performs no requests, unlike Volley's.
 */
public class h implements j {

    private final AndroidHttpClient client;

    public h(AndroidHttpClient client) {
        this.client = client;
    }
}
