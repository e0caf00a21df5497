/*
 * Room DAO for per-account conversation rows, paged by key: queryByOwner returns the first page
 * and queryByOwnerBeforeFreshCode continues below a given FRESH_CODE.
 */
package com.zallatix.live.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallatix.live.db.room.entity.ChatConversationEntity

/** Conversation summaries of the table chat_conversation, one set per signed-in account (OWNER_UID). */
@Dao
interface ChatConversationDao {
    /**
     * REPLACE deletes a row that clashes on a key or unique constraint and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: ChatConversationEntity)

    /**
     * The list is written in one call, and each clashing row is replaced the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(list: List<ChatConversationEntity>)

    /**
     * Removes every conversation of one account; other accounts' rows stay.
     */
    @Query("DELETE FROM chat_conversation WHERE OWNER_UID = :ownerUid")
    suspend fun deleteByOwner(ownerUid: String)

    /** The newest page: highest FRESH_CODE first. */
    @Query("SELECT * FROM chat_conversation WHERE OWNER_UID = :ownerUid ORDER BY FRESH_CODE DESC LIMIT :limit")
    suspend fun queryByOwner(ownerUid: String, limit: Int): List<ChatConversationEntity>

    /** The page older than [freshCode], highest FRESH_CODE first. */
    @Query("SELECT * FROM chat_conversation WHERE OWNER_UID = :ownerUid AND FRESH_CODE < :freshCode ORDER BY FRESH_CODE DESC LIMIT :limit")
    suspend fun queryByOwnerBeforeFreshCode(ownerUid: String, freshCode: Long, limit: Int): List<ChatConversationEntity>

    /**
     * Returns null when the account has no row for that user.
     */
    @Query("SELECT * FROM chat_conversation WHERE OWNER_UID = :ownerUid AND USER_ID = :userId LIMIT 1")
    suspend fun queryByOwnerAndUser(ownerUid: String, userId: String): ChatConversationEntity?
}
