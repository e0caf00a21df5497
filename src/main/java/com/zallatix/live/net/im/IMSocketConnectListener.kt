package com.zallatix.live.net.im

import com.zallatix.live.dto.BaseIMReq
import com.zallatix.live.manager.AuthManager

/**
 * Runs when the IM socket opens: starts the heartbeat and logs in with the current uid and access
 * token; the reply goes to IMSocketClientLoginCallback(0).
 */
class IMSocketConnectListener {
    fun onConnected(manager: IMWebsocketManager) {
        // A manager replaced while connecting does not log in.
        if (manager.isDestroy || IMSocketClient.mSocketManager !== manager) {
            return
        }
        manager.startHeartbeat()
        val loginReq = HashMap<String, Any?>()
        loginReq["uid"] = AuthManager.userId
        loginReq["token"] = AuthManager.accessToken
        IMSocketClient.send(BaseIMReq("login", loginReq), IMSocketClientLoginCallback(0), true)
    }
}
