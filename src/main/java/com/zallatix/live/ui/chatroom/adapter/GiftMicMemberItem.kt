/*
 * Holds one mic member row: seat position, uid, avatar and nickname.
 */
package com.zallatix.live.ui.chatroom.adapter

data class GiftMicMemberItem(
    val position: Int,
    val uid: Long,
    val avatar: String?,
    val nickname: String?,
)
