/*
 * Stand-in for the ads AdRequest, a service that is not rebuilt.
 */
package com.google.android.gms.ads;

/**
 * Carries no targeting, unlike the real one.
 */
public class b_2 {
}
