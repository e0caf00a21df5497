package com.unity3d.player.a;

import android.content.Context;
import android.net.ConnectivityManager;

import com.unity3d.player.G;

public final class d extends G {
    /**
     * The callback uses id 0, so its events update b.
     */
    public final c c = new c(this, 0);
    public int b = 0;

    @Override
    public final int b() {
        return b;
    }

    public d(Context context) {
        super(context);
        // Without a ConnectivityManager nothing is registered and b stays 0.
        if (super.a == null) return;
        // Seed b before registering, so it holds a value until the first callback arrives.
        b = super.b();
        super.a.registerDefaultNetworkCallback(c);
    }

    @Override
    public final void a() {
        ConnectivityManager connectivityManager = super.a;
        if (connectivityManager == null) return;
        connectivityManager.unregisterNetworkCallback(c);
    }
}
