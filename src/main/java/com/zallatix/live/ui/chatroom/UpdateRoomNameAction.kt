/*
 * Submits the new room name through updateRoomInfo; classId 0 makes RoomInfoCallback toast the
 * review notice and show the reply's roomName.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.UpdateRoomInfoReq

internal class UpdateRoomNameAction(
    private val activity: AudioRoomConfigActivity,
    private val roomUid: String,
    private val name: String
) {
    suspend fun run() {
        activity.updateRoomInfo(
            UpdateRoomInfoReq(roomUid, roomName = name),
            true,
            RoomInfoCallback(activity, 0)
        )
    }
}
