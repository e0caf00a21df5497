/*
 * Describes a picture message by room, user and url, with width and height kept as nullable
 * Strings that need parsing before numeric use.
 */
package com.zallatix.live.dto

data class SocketPictureMsgNotice(
    val roomId: String?,
    val user: SocketMemberBean?,
    val url: String?,
    val width: String?,
    val height: String?
)
