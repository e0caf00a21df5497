/*
 * Sends a room update that holds only the notice text, tagged by callback code 1 as the
 * announcement update.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.UpdateRoomInfoReq

suspend fun updateRoomAnnouncement(activity: AudioRoomConfigActivity, roomUid: String, info: String) {
    var req = UpdateRoomInfoReq(roomUid = roomUid, roomNotice = info)
    activity.updateRoomInfo(req, true, RoomInfoCallback(activity, 1))
}
