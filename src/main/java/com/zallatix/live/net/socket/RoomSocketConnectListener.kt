package com.zallatix.live.net.socket

import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.SocketLoginReq

/**
 * Runs when the room socket opens: starts the heartbeat and logs in with [sendData]; the login
 * reply goes to [callback], then to each of [waiting].
 */
class RoomSocketConnectListener(
    private val sendData: SocketLoginReq,
    private val callback: AppWebsocketClient.SocketSendCallback?
) {
    /** Requests sent while this listener's connect was under way; they go out after the same login. */
    val waiting = ArrayList<AppWebsocketClient.SocketSendCallback>()

    fun onConnected(manager: WebsocketManager) {
        // A manager replaced while connecting does not log in.
        if (manager.isDestroy || AppWebsocketClient.mSocketManager !== manager) {
            return
        }
        manager.startHeartbeat()
        AppWebsocketClient.send(BaseSocketReq("login", sendData), object : AppWebsocketClient.SocketSendCallback() {
            override fun onError(code: Int, message: String) {
                // Each waiting request is answered once; one sent from an error handler waits for the next login.
                val waited = ArrayList(waiting).also { waiting.clear() }
                callback?.onError(code, message)
                waited.forEach { it.onError(code, message) }
            }

            override fun onSuccess(data: String) {
                // Logged in: room entry no longer waits for the first socket init.
                AppWebsocketClient.isFirstInit = false
                callback?.onSuccess(data)
                ArrayList(waiting).also { waiting.clear() }.forEach { it.onSuccess(data) }
            }
        })
    }
}
