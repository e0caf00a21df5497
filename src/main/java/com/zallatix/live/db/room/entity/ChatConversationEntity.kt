/*
 * Room table with one chat conversation summary per row, keyed by userId, holding the latest
 * message's id, sequence numbers, send time and unread count.
 */
package com.zallatix.live.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Since userId is the primary key, two conversations with the same userId cannot exist as separate
 * rows.
 */
@Entity(tableName = "ChatConversationEntity")
data class ChatConversationEntity(
    @PrimaryKey val userId: String,
    val ownerUid: String?,
    val msgId: String?,
    val msgSeq: Long?,
    val chatId: String?,
    val chatType: Int,
    val freshCode: Long?,
    val msgType: Int,
    val name: String?,
    val avatar: String?,
    val unreadCount: Int,
    val desc: String?,
    val sendTime: Long?,
    val previousMsgSeq: Long?,
)
