/*
 * Files a report of the given type against the chat's target user, and does nothing when that
 * user's id is missing or not positive.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.common.ReportService
import okhttp3.internal.toLongOrDefault

class ReportRequestTask(
    private val activity: PrivateChatActivity,
    private val reportType: Int,
) {

    suspend fun run() {
        val uid = activity.targetUserId?.toLongOrDefault(0L) ?: 0L
        if (uid > 0) {
            ReportService.request(activity, uid, reportType)
        }
    }
}
