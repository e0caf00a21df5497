/*
 * Carries a websocket error code, optional reason and remote flag.
 */
package com.zallatix.live.net.socket

data class WebSocketErrorBean(
    val code: Int,
    val reason: String?,
    val remote: Boolean
)
