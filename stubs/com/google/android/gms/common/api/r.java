/*
 * Stand-in for GoogleApiClient.ConnectionCallbacks.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface r {

    /** onConnected */
    void a(Bundle connectionHint);

    /** onConnectionSuspended */
    void d(int cause);
}
