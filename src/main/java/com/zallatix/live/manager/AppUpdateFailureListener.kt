/*
 * Logs a failed app-update task under the AppUpdateManager tag. classId picks the message: 0 means
 * the update-info fetch failed, and any other value means the downloaded-state check failed.
 */
package com.zallatix.live.manager

import com.zallatix.live.ui.AppUpdateHelper
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.tasks.OnFailureListener

internal class AppUpdateFailureListener(
    private val editor: AppUpdateHelper,
    private val classId: Int,
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        when (classId) {
            0 -> LogUtils.eTag("AppUpdateManager", "Failed to fetch app update info: ${error.message}")
            else -> LogUtils.eTag("AppUpdateManager", "Failed to check downloaded update state: ${error.message}")
        }
    }
}
