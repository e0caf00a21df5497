/*
 * Asks the server to take a user off their mic seat, finding the seat when the action runs.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.dto.SocketLeaveMicReq
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.UpMicCallback

class DownMicAction(private val uid: Long, private val roomId: String) : () -> Unit {
    override fun invoke() {
        val selectedPos = RoomDataManager.getMicPositionByUid(uid.toString())
        // A negative position means the user holds no seat, so no request is sent.
        if (selectedPos < 0) return
        AppWebsocketClient.downMic(
            SocketLeaveMicReq(roomId, selectedPos),
            UpMicCallback(4)
        )
    }
}
