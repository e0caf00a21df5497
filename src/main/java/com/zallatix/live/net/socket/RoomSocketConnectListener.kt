package com.zallatix.live.net.socket

import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.SocketLoginReq

/**
 * Runs when the room socket opens: starts the heartbeat and logs in with [sendData]; the login
 * reply goes to [callback].
 */
class RoomSocketConnectListener(
    private val sendData: SocketLoginReq,
    private val callback: AppWebsocketClient.SocketSendCallback?
) {
    fun onConnected(manager: WebsocketManager) {
        // A manager replaced while connecting does not log in.
        if (manager.isDestroy || AppWebsocketClient.mSocketManager !== manager) {
            return
        }
        manager.startHeartbeat()
        AppWebsocketClient.send(BaseSocketReq("login", sendData), object : AppWebsocketClient.SocketSendCallback() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onSuccess(data: String) {
                // Logged in: room entry no longer waits for the first socket init.
                AppWebsocketClient.isFirstInit = false
                callback?.onSuccess(data)
            }
        })
    }
}
