/*
 * Lets an AudioRoomActivity report a user by passing the uid and report type to ReportService.
 */
package com.zallatix.live.ui.chatroom.adapter

import com.zallatix.live.common.ReportService
import com.zallatix.live.ui.chatroom.AudioRoomActivity

suspend fun AudioRoomActivity.reportUser(uid: Long, reportType: Int) {
    ReportService.request(this, uid, reportType)
}
