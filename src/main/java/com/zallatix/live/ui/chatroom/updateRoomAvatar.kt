package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.UpdateRoomInfoReq

/**
 * Only logo is set. Callback code 2 marks this as the avatar update.
 */
suspend fun updateRoomAvatar(activity: AudioRoomConfigActivity, roomUid: String, url: String) {
    var req = UpdateRoomInfoReq(roomUid = roomUid, logo = url)
    activity.updateRoomInfo(req, true, AudioRoomUpdateCallback(activity, 2))
}
