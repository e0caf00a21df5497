package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.UpdateRoomInfoReq

internal class UpdateRoomPwdAction(
    private val activity: AudioRoomConfigActivity,
    private val roomUid: String,
    private val pwd: String
) {
    suspend fun run() {
        // Only roomPwd is set. The entered pwd also goes to the input callback, so the reply's fields
        // aren't needed for it.
        activity.updateRoomInfo(
            UpdateRoomInfoReq(roomUid, roomPassword = pwd),
            true,
            { AudioRoomConfigInputCallback(pwd, activity, 2).invoke(it) }
        )
    }
}
