/*
 * Receives install-state updates for an in-app update download and forwards a finished download to
 * AppUpdateHelper.
 */
package com.zallatix.live.manager

import android.util.Log
import com.zallatix.live.ui.AppUpdateHelper
import com.blankj.utilcode.util.LogUtils
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

internal class InstallStateListener(
    private val editor: AppUpdateHelper,
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            // A finished download asks the helper to show the install dialog, the same call
            // AppUpdateInfoListener makes when it sees a DOWNLOADED status.
            InstallStatus.DOWNLOADED -> {
                editor.showInstallUpdateDialog()
            }

            InstallStatus.DOWNLOADING -> {
                // Download progress is only logged, as bytes downloaded over total bytes; other
                // statuses are ignored.
                val totalBytes = state.totalBytesToDownload()
                val downloadedBytes = state.bytesDownloaded()
                LogUtils.log(
                    Log.DEBUG,
                    "AppUpdateManager",
                    "Update download progress -> $downloadedBytes / $totalBytes bytes"
                )
            }

            else -> {}
        }
    }
}
