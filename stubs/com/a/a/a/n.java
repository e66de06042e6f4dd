/*
 * Stand-in for Volley's ImageLoader.ImageCache.
 */
package com.a.a.a;

/**
 * No getBitmap or putBitmap, unlike Volley's.
 */
public interface n {
}
