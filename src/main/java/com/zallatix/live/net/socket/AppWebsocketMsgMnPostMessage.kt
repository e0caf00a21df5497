package com.zallatix.live.net.socket

/**
 * Hands a message received for [route] on to the chat message handling.
 */
internal fun postMessage(route: String, message: String) {
    // The route and message are passed on unchanged.
    AppWebsocketMsgMn.handleChatMessage(route, message)
}
