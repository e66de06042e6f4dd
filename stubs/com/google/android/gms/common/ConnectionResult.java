/*
 * Stand-in for Google Play services' ConnectionResult, a service that is not rebuilt.
 */
package com.google.android.gms.common;

/**
 * Holds only the code, with no resolution to start, unlike Play services.
 */
public class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** getErrorCode */
    public int c() {
        return errorCode;
    }
}
