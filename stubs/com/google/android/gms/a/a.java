/*
 * Stand-in for the AppInvite entry point, a service that is not rebuilt: b is its API for the
 * client builder, c the invite API.
 */
package com.google.android.gms.a;

public final class a {

    /**
     * Names the API but connects nothing.
     */
    public static final com.google.android.gms.common.api.a b = new com.google.android.gms.common.api.a("AppInvite.API");

    public static final e c = new e();
}
