/*
 * Sends a report through ReportService with the activity as context, the activity's roomUserId as
 * target and the given type.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.ReportService

/** Reports the current room with [reportType]. */
internal class HandleReport(
    private val activity: AudioRoomActivity,
    private val reportType: Int,
) {
    suspend fun run() {
        ReportService.request(
            context = activity,
            targetUid = activity.roomUserId,
            tipOffType = reportType,
        )
    }
}
