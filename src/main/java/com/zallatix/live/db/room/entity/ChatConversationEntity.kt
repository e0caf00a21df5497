/*
 * Room table with one chat conversation summary per row, keyed by userId, holding the latest
 * message's id, sequence numbers, send time and unread count.
 */
package com.zallatix.live.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Since userId is the primary key, two conversations with the same userId cannot exist as separate
 * rows.
 */
@Entity(tableName = "chat_conversation")
data class ChatConversationEntity(
    @PrimaryKey @ColumnInfo(name = "USER_ID") @JvmField val userId: String,
    @ColumnInfo(name = "OWNER_UID") @JvmField val ownerUid: String?,
    @ColumnInfo(name = "MSG_ID") @JvmField val msgId: String?,
    @ColumnInfo(name = "MSG_SEQ") @JvmField val msgSeq: Long?,
    @ColumnInfo(name = "CHAT_ID") @JvmField val chatId: String?,
    @ColumnInfo(name = "CHAT_TYPE") @JvmField val chatType: Int,
    @ColumnInfo(name = "FRESH_CODE") @JvmField val freshCode: Long?,
    @ColumnInfo(name = "MSG_TYPE") @JvmField val msgType: Int,
    @ColumnInfo(name = "NAME") @JvmField val name: String?,
    @ColumnInfo(name = "AVATAR") @JvmField val avatar: String?,
    @ColumnInfo(name = "UNREAD_COUNT") @JvmField val unreadCount: Int,
    @ColumnInfo(name = "DESC") @JvmField val desc: String?,
    @ColumnInfo(name = "SEND_TIME") @JvmField val sendTime: Long?,
    @ColumnInfo(name = "PREVIOUS_MSG_SEQ") @JvmField val previousMsgSeq: Long?,
)
