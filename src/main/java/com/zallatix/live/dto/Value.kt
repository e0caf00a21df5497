/*
 * Pairs a socket member with its mic info and an optional gold counter.
 */
package com.zallatix.live.dto

data class Value(
    val user: SocketMemberBean,
    val mic: MicInfo,
    val counterGold: Long?
)
