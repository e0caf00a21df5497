package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.UpdateRoomInfoReq

/**
 * Only roomAvatar is set. Callback code 2 marks this as the avatar update.
 */
suspend fun updateRoomAvatar(activity: AudioRoomConfigActivity, roomUid: String, url: String) {
    var req = UpdateRoomInfoReq(roomUid = roomUid, roomAvatar = url)
    activity.updateRoomInfo(req, true, RoomInfoCallback(activity, 2))
}
