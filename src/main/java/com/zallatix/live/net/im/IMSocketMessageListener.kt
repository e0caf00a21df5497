package com.zallatix.live.net.im

/**
 * Receives the IM socket's text frames and hands each to the manager's handler as message 1005.
 * [block] is the manager it belongs to; the handler drops frames of a manager that is no longer
 * IMSocketClient's current one.
 */
class IMSocketMessageListener(@JvmField val block: IMWebsocketManager) {
    fun onMessage(message: String) {
        block.webSocketManagerHandler.obtainMessage(1005, message).sendToTarget()
    }
}
