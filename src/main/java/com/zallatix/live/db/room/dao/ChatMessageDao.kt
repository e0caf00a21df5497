package com.zallatix.live.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallatix.live.db.room.entity.ChatMessageEntity

/** Messages of the table chat_message; a conversation is every row between two uids, both ways. */
@Dao
interface ChatMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ChatMessageEntity>)

    /** Removes the given rows by their MSG_ID. */
    @Delete
    suspend fun delete(list: List<ChatMessageEntity>)

    /** The whole conversation, oldest MSG_SEQ first. */
    @Query("SELECT * FROM chat_message WHERE (FROM_UID = :fromUid AND TO_UID = :toUid) OR (FROM_UID = :toUid AND TO_UID = :fromUid) ORDER BY MSG_SEQ ASC")
    suspend fun queryByUids(fromUid: Long, toUid: Long): List<ChatMessageEntity>

    /** The [limit] messages just before [beforeMsgSeq], newest first. */
    @Query("SELECT * FROM chat_message WHERE ((FROM_UID = :fromUid AND TO_UID = :toUid) OR (FROM_UID = :toUid AND TO_UID = :fromUid)) AND MSG_SEQ < :beforeMsgSeq ORDER BY MSG_SEQ DESC LIMIT :limit")
    suspend fun queryByUidsBeforeMsgSeq(fromUid: Long, toUid: Long, beforeMsgSeq: Long, limit: Int): List<ChatMessageEntity>

    @Query("DELETE FROM chat_message WHERE (FROM_UID = :myId AND TO_UID = :targetId) OR (FROM_UID = :targetId AND TO_UID = :myId)")
    suspend fun clearConversationMessages(myId: Long, targetId: Long)

    @Query("DELETE FROM chat_message")
    suspend fun clearAllMessages()
}
