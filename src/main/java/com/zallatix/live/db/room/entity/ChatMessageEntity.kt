/*
 * Room table with one chat message per row, keyed by msgId; the text, image and gift columns are
 * all nullable.
 */
package com.zallatix.live.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is fixed as a string, so renaming the class leaves the stored table name
 * unchanged.
 */
@Entity(tableName = "chat_message")
data class ChatMessageEntity(
    @PrimaryKey @ColumnInfo(name = "MSG_ID") @JvmField val msgId: String,
    @ColumnInfo(name = "CHAT_ID") @JvmField val chatId: String?,
    @ColumnInfo(name = "FROM_UID") @JvmField val fromUid: Long?,
    @ColumnInfo(name = "TO_UID") @JvmField val toUid: Long?,
    @ColumnInfo(name = "CONTENT_TYPE") @JvmField val contentType: Int,
    @ColumnInfo(name = "MSG_TYPE") @JvmField val msgType: Int,
    @ColumnInfo(name = "TEXT") @JvmField val text: String?,
    @ColumnInfo(name = "IMAGE_URL") @JvmField val imageUrl: String?,
    @ColumnInfo(name = "GIFT_NAME") @JvmField val giftName: String?,
    @ColumnInfo(name = "GIFT_COUNT") @JvmField val giftCount: Int?,
    @ColumnInfo(name = "GIFT_URL") @JvmField val giftUrl: String?,
    @ColumnInfo(name = "SEND_TIME") @JvmField val sendTime: Long?,
    @ColumnInfo(name = "MSG_SEQ") @JvmField val msgSeq: Long?,
    @ColumnInfo(name = "IS_RECEIVED") @JvmField val isReceived: Int,
    @ColumnInfo(name = "PREVIOUS_MSG_SEQ") @JvmField val previousMsgSeq: Long?,
)
