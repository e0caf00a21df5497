/*
 * Carries one conversation row for a chat list; as a data class it compares, hashes and copies by
 * all thirteen fields.
 */
package com.zallatix.live.model

data class ChatListModel(
    val chatId: String,
    val chatType: Int,
    val freshCode: Long,
    val msgId: String,
    val msgSeq: Long,
    val msgType: Int,
    val userId: String,
    val name: String,
    val avatar: String,
    val unreadCount: Int,
    val desc: String,
    val time: String,
    val sendTime: Long
)
