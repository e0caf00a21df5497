/*
 * Caches the current network kind in state, seeded from the base class and then rewritten by a
 * ConnectivityCallback with id 0 registered for the default network; getState returns the cached
 * value.
 */
package com.unity3d.player.network;

import android.content.Context;

import com.unity3d.player.NetworkMonitorBase;

public final class NetworkMonitor extends NetworkMonitorBase {
    // 0 = no network, 1 = cellular, 2 = other transport
    public int state = 0;
    public final ConnectivityCallback callback = new ConnectivityCallback(this, 0);

    public NetworkMonitor(Context context) {
        super(context);
        // Without a manager nothing is registered and state stays 0.
        if (connectivityManager == null)
            return;
        state = super.getState();
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public final void stop() {
        if (connectivityManager == null)
            return;
        connectivityManager.unregisterNetworkCallback(callback);
    }

    @Override
    public final int getState() {
        return state;
    }


}
