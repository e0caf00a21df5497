/*
 * Room table with one chat message per row, keyed by msgId; the text, image and gift columns are
 * all nullable.
 */
package com.zallatix.live.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is fixed as a string, so renaming the class leaves the stored table name
 * unchanged.
 */
@Entity(tableName = "ChatMessageEntity")
data class ChatMessageEntity(
    @PrimaryKey val msgId: String,
    val chatId: String?,
    val fromUid: Long?,
    val toUid: Long?,
    val contentType: Int,
    val msgType: Int,
    val text: String?,
    val imageUrl: String?,
    val giftName: String?,
    val giftCount: Int?,
    val giftUrl: String?,
    val sendTime: Long?,
    val msgSeq: Long?,
    val isReceived: Int,
    val previousMsgSeq: Long?,
)
