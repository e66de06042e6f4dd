/*
 * Singleton holding requestQueue, created once by p.a from the application context, and
 * imageLoader, built on that queue with an ImageCache. The constructor stores appContext first
 * because getRequestQueue reads it; arguments to later getInstance calls are ignored.
 */
package com.drameria.adzkar.core;

import android.content.Context;

import com.a.a.a.p;
import com.a.a.r;

public class RequestManager {

	private static Context appContext;
	private static RequestManager instance;
	
	private RequestManager(Context context)
	{
		appContext = context;
		requestQueue = getRequestQueue();
		imageLoader = new com.a.a.a.m(requestQueue, new ImageCache(this));
	}
	
	private r requestQueue;
	private com.a.a.a.m imageLoader;
	
	public static synchronized RequestManager getInstance(Context context) {
		if (instance == null)
			instance = new RequestManager(context);
		return instance;
	}	
	
	public r getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = p.a(appContext.getApplicationContext());
		}

		return requestQueue;
	}
}
