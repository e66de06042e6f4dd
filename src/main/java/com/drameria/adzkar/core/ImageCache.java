/*
 * Keeps its RequestManager and a private field built with the argument 20.
 */
package com.drameria.adzkar.core;

class ImageCache implements com.a.a.a.n {

	final RequestManager manager;
	
	ImageCache(RequestManager mgr) {
		this.manager = mgr;
		imageCache = new android.support.v4.f.f(20);
	}
	
	private final android.support.v4.f.f imageCache;
}
