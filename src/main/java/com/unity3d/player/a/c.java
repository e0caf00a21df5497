package com.unity3d.player.a;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import coil.network.RealNetworkObserver;

import com.bumptech.glide.util.Util;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzfjv;
import com.google.android.gms.internal.ads.zzfs;
import com.google.android.gms.internal.ads.zzpb;

/**
 * 网络回调：按 $r8$classId 分派到不同目标对象的处理。
 */
public final class c extends ConnectivityManager.NetworkCallback {

    /**
     * Chooses the branch each callback runs and the type that a is cast to, so a must match the id
     * passed in.
     */
    public final int $r8$classId;
    public final Object a;

    public c(Object a, int classId) {
        super();
        this.$r8$classId = classId;
        this.a = a;
    }

    @Override
    public void onAvailable(Network network) {
        // Ids 0 and 3, and any id not listed, only run the default callback.
        switch ($r8$classId) {
            case 0:
                super.onAvailable(network);
                return;
            case 1:
                RealNetworkObserver._access$onConnectivityChange((RealNetworkObserver) a, network, true);
                return;
            case 2:
                // Posted to the main thread, so the handling runs there rather than on the
                // callback thread.
                zzpb runnable = new zzpb(1, true, this);
                android.os.Handler handler = Util.getUiThreadHandler();
                handler.post(runnable);
                return;
            case 4:
                ((zzbzm) a).zzo_2.set(true);
                return;
            case 5:
                zzfjv.zzf((zzfjv) a, true);
                return;
        }
        super.onAvailable(network);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch ($r8$classId) {
            case 0:
                super.onCapabilitiesChanged(network, capabilities);
                // Transport 0 is TRANSPORT_CELLULAR: cellular sets state 1, and any other
                // transport sets 2.
                d monitor = (d) a;
                boolean hasTransport = capabilities.hasTransport(0);
                monitor.b = hasTransport ? 1 : 2;
                return;
            case 3:
                // Locking on zzfs.class serialises this write with all other code that locks on
                // that class.
                synchronized (zzfs.class) {
                    ((zzfs) a).zza_3 = capabilities;
                }
                return;
        }
        super.onCapabilitiesChanged(network, capabilities);
    }

    @Override
    public final void onLost(Network network) {
        switch ($r8$classId) {
            case 0:
                super.onLost(network);
                d monitor = (d) a;
                // Loss sets state 0, the same as onUnavailable.
                monitor.b = 0;
                return;
            case 1:
                RealNetworkObserver._access$onConnectivityChange((RealNetworkObserver) a, network, false);
                return;
            case 2:
                zzpb runnable = new zzpb(1, false, this);
                android.os.Handler handler = Util.getUiThreadHandler();
                handler.post(runnable);
                return;
            case 3:
                synchronized (zzfs.class) {
                    ((zzfs) a).zza_3 = null;
                }
                return;
            case 4:
                ((zzbzm) a).zzo_2.set(false);
                return;
        }
        // Every id not handled above, including 5, reaches this line, so a must be a zzfjv for
        // those ids.
        zzfjv.zzf((zzfjv) a, false);
    }

    @Override
    public void onUnavailable() {
        switch ($r8$classId) {
            case 0:
                super.onUnavailable();
                d monitor = (d) a;
                monitor.b = 0;
                return;
        }
        super.onUnavailable();
    }
}
