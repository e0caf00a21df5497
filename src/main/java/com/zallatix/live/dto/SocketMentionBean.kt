package com.zallatix.live.dto

/**
 * Both bounds are mutable and nullable; either may be absent or changed later.
 */
data class SocketMentionBean(var begin: Int?, var end: Int?)
