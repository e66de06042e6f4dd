/*
 * Stand-in for GoogleApiClient.OnConnectionFailedListener.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface t {

    /** onConnectionFailed */
    void a(ConnectionResult result);
}
