/*
 * Waits five hours, then forces the user out of the audio room. It leaves the RTC room and, if the
 * user holds a mic seat, sends a down-mic request over the websocket. It then shows a confirm
 * dialog whose action finishes the activity. Activity state (the timeout flag, the expected-leave
 * flag and the pending forced-mic toast) is updated before these leave requests go out.
 */
package com.zallatix.live.ui.chatroom

import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.SocketLeaveMicReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.net.socket.AppWebsocketClient
import kotlinx.coroutines.delay

internal suspend fun AudioRoomActivity.startRoomStayTimeoutCheck() {
    // Disconnect after five hours in the room
    delay(18_000_000L)
    // If the activity is already finishing or destroyed, none of the disconnect steps run.
    if (isFinishing || isDestroyed) return
    isRoomStayTimeoutHandling = true
    roomStayTimeoutJob?.cancel()
    roomStayTimeoutJob = null
    LogUtils.dTag(TAG, "room_stay_timeout_disconnect")
    RTCManager.leaveRoom()
    val selfPosition = RoomDataManager.getMicPositionByUid(AuthManager.getUserId())
    // A position of -1 means the user has no seat, so no down-mic request is sent.
    if (selfPosition != -1) {
        expectedSelfMicLeave = true
        pendingForcedMicToastJob?.cancel()
        pendingForcedMicToastJob = null
        pendingForcedMicToastPosition = null
        AppWebsocketClient.downMic(SocketLeaveMicReq(mRoomId, selfPosition), null)
    }
    CustomDialog.show(
        ConfirmDialogOnBind(
            "",
            getString(R.string.room_stay_timeout_tip),
            true,
            { finish() },
            R.layout.dialog_confirm,
        )
    )
        .setMaskColor(getColor(R.color.color_black_60))
        .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
}
