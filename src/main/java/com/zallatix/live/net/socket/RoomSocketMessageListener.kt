package com.zallatix.live.net.socket

/**
 * Receives the room socket's text frames and hands each to the manager's handler as message 1005.
 */
class RoomSocketMessageListener(private val manager: WebsocketManager) {
    fun onMessage(message: String) {
        manager.webSocketManagerHandler.obtainMessage(1005, message).sendToTarget()
    }
}
