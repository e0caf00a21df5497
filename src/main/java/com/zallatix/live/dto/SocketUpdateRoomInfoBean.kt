/*
 * Nullable room fields, with the lock, chat mute and emoji settings stored as Int rather than
 * Boolean.
 */
package com.zallatix.live.dto

data class SocketUpdateRoomInfoBean(
    val roomId: Long?,
    val roomUid: Long?,
    val roomIsLock: Int?,
    val isRoomChatMute: Int?,
    val isRoomChatEmoEnable: Int?,
    val roomBackgroundId: String?,
    val roomBackgroundUrl: String?,
)
