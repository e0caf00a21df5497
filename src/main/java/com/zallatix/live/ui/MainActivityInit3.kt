package com.zallatix.live.ui

import com.zallatix.live.AppApplicationCallback
import com.zallatix.live.common.google.GooglePayHelper
import com.zallatix.live.common.google.SetLocalCurrencyAction
import com.zallatix.live.manager.AppUpdateFailureListener
import com.zallatix.live.manager.AppUpdateInfoCallback
import com.zallatix.live.manager.AppUpdateInstallListener

class MainActivityInit3(
    private val activity: MainActivity
) {
    suspend fun run() {
        // With no update manager the checks are skipped, but the payment step below still runs.
        activity.appUpdateManager?.let { manager ->
            // The install state listener is registered only once
            if (!manager.closed) {
                val listener = AppUpdateInstallListener(manager)
                manager.listener = listener
                manager.written.registerListener(listener)
                manager.closed = true
            }
            // Each request has its own handlers, created with 1 here and 0 below.
            manager.written.appUpdateInfo
                .addOnSuccessListener(AppUpdateInfoCallback(manager, 1))
                .addOnFailureListener(AppUpdateFailureListener(manager, 1))
            manager.written.appUpdateInfo
                .addOnSuccessListener(AppUpdateInfoCallback(manager, 0))
                .addOnFailureListener(AppUpdateFailureListener(manager, 0))
        }
        // The update requests are not awaited, so this runs without waiting for their results.
        GooglePayHelper.doAfterConnection(AppApplicationCallback(11),
            SetLocalCurrencyAction(null)
        )
    }
}
