/*
 * Handles the result of an enterRoom websocket request. Success marks the activity as entered and
 * passes the data on. An error either leaves the room for good or resends the request with a new
 * callback that carries the increased attempt count.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.SocketEnterRoomReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.socket.AppWebsocketClient

/**
 * 发起进房请求的回调
 */
internal class SocketEnterRoomCallback(
    private val activity: AudioRoomActivity,
    private val enterRoomCount: Int,
) : AppWebsocketClient.SocketSendCallback() {

    override fun onError(errorCode: Int, errorMessage: String) {
        // Error code 10601 shows the server message and leaves the room without any retry.
        if (errorCode == 10601) {
            ToastTools.show(errorMessage.toString())
            activity.leaveRoomForever()
        } else if (enterRoomCount < 3) {
            val enterRoomCountTemp = enterRoomCount + 1
            // No retry is sent when no user id is known.
            val uid = AuthManager.longUserId ?: return

            AppWebsocketClient.send(
                BaseSocketReq(
                    route = "enterRoom",
                    params = SocketEnterRoomReq(uid = uid, roomId = activity.mRoomId),
                ),
                SocketEnterRoomCallback(activity, enterRoomCount = enterRoomCountTemp),
            )
        }
    }

    override fun onSuccess(data: String) {
        // Results are moved to the UI thread and skipped once the activity is finishing or
        // destroyed.
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.isSocketEnterRoom = true // 标记进房成功
                activity.handleSocketEnterRoom(data)
            }
        }
    }
}
