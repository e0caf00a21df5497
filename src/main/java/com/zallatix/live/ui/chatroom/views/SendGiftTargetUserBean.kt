/*
 * Immutable value holding a user id plus optional avatar, nickname, VIP level and avatar frame id.
 */
package com.zallatix.live.ui.chatroom.views

data class SendGiftTargetUserBean(
    val uid: Long,
    val avatar: String?,
    val nickname: String?,
    val vipLevel: Int?,
    val avatarFrameId: Int?,
)
