/*
 * Hooks up the in-app update flow: the first call registers an install-state listener and marks
 * the manager, then each call requests update info twice, with listener pairs tagged 1 and 0.
 * Afterwards the local currency is set.
 */
package com.zallatix.live.ui

import com.google.android.gms.tasks.OnSuccessListener
import com.zallatix.live.common.google.GooglePayLoopCheck
import com.zallatix.live.manager.AppUpdateFailureListener
import com.zallatix.live.manager.AppUpdateInfoListener
import com.zallatix.live.manager.InstallStateListener

suspend fun MainActivity.initAppUpdate() {
    appUpdateManager?.let { manager ->
        // The install state listener is registered only once
        if (!manager.isListenerRegistered) {
            val listener = InstallStateListener(manager)
            manager.listener = listener
            manager.updateManager.registerListener(listener)
            manager.isListenerRegistered = true
        }
        manager.updateManager.appUpdateInfo
            .addOnSuccessListener(OnSuccessListener(AppUpdateInfoListener(manager, 1)))
            .addOnFailureListener(AppUpdateFailureListener(manager, 1))
        // This request differs from the one above only in the tag given to both listeners.
        manager.updateManager.appUpdateInfo
            .addOnSuccessListener(OnSuccessListener(AppUpdateInfoListener(manager, 0)))
            .addOnFailureListener(AppUpdateFailureListener(manager, 0))
    }
    // This runs even when appUpdateManager is null.
    GooglePayLoopCheck.setLocalCurrency()
}
