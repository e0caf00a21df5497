/*
 * Routes Android connectivity events to one of several owner objects, chosen by the integer
 * classId given at construction. Each event method switches on classId, casts target to the owner
 * type for that id, and writes that owner's connection flag, capabilities or state. In
 * onAvailable, onCapabilitiesChanged and onUnavailable, ids without a case fall back to the
 * superclass handler.
 */
package com.unity3d.player.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import coil.request.RequestService;

import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzfjv;
import com.google.android.gms.internal.ads.zzfs;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback{
    // Selects which kind of owner this callback forwards events to.
    public final int classId;
    /**
     * Owner object whose runtime type must match classId, since each branch casts it without a
     * check and a mismatch throws ClassCastException.
     */
    public final Object target;

    public ConnectivityCallback(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        switch (classId){
            case 3:
                ((zzbzm)target).zzo_2.set(true);
                break;
            case 1:
                RequestService._access$onConnectivityChange(((RequestService)target), network, true);
                break;
            case 4:
                zzfjv.zzf(((zzfjv)target), true);
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (classId){
            case 0:
                super.onCapabilitiesChanged(network, networkCapabilities);
                ((NetworkMonitor)target).state = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 1 : 2;
                break;
            case 2:
                // Locks on the class object, so this write and the clearing in onLost are
                // serialized with any other code holding the same lock.
                synchronized (zzfs.class) {
                    ((zzfs)target).zza_2 = networkCapabilities;
                }
                break;
            default:super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (classId){
            case 0:
                super.onLost(network);
                ((NetworkMonitor)target).state = 0;
                break;
            case 1:
                RequestService._access$onConnectivityChange(((RequestService)target), network, false);
                break;
            case 3:
                ((zzbzm)target).zzo_2.set(false);
                break;
            case 2:
                synchronized (zzfs.class) {
                    ((zzfs)target).zza_2 = null;
                }
                break;
            // Id 4 lands here and passes false to the same method that onAvailable calls with
            // true.
            default:
                zzfjv.zzf(((zzfjv)target), false);
                break;
        }

    }

    @Override
    public void onUnavailable() {
        switch (classId){
            case 0:
                super.onUnavailable();
                ((NetworkMonitor)target).state = 0;
                break;
            default:
                super.onUnavailable();
                break;
        }
    }
}
