/*
 * Sends a profile report for uid and reportType through ReportService in a coroutine on
 * coroutineScopeIo.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.ReportService
import kotlinx.coroutines.launch

fun AudioRoomActivity.reportMemberProfile(uid: Long, reportType: Int) {
    coroutineScopeIo.launch {
        ReportService.request(this@reportMemberProfile,uid,reportType)
    }
}
