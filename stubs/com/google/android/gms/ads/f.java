/*
 * Stand-in for the ads AdView's lifecycle, a service that is not rebuilt: there is no ad to
 * destroy, pause or resume.
 */
package com.google.android.gms.ads;

/**
 * Not a View, unlike AdView.
 */
public class f {

    /** destroy */
    public void a() {}

    /** pause */
    public void b() {}

    /** resume */
    public void c() {}
}
