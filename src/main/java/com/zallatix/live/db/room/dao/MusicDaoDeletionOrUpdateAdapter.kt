/*
 * Supplies Room's per-entity delete and update statements for the music, chat message and pay
 * record tables, with classId choosing both the SQL and how an entity's fields are bound to it.
 * Room's EntityDeletionOrUpdateAdapter compiles createQuery once, then for each entity it handles
 * it calls bind and runs the statement. The placeholders in a query and the bind indexes for the
 * same classId must therefore stay in step. classIds 0 and 1 delete by key; 2, 3 and the fallback
 * update every column, with the key bound again into the last placeholder for the WHERE clause.
 */
package com.zallatix.live.db.room.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zallatix.live.db.room.entity.ChatMessageEntity
import com.zallatix.live.db.room.entity.MusicEntity
import com.zallatix.live.db.room.entity.PayRecordEntity

/**
 * classId is fixed at construction, so one instance handles exactly one statement kind. Values
 * other than 0 to 3 fall through to the pay_record update.
 */
class MusicDaoDeletionOrUpdateAdapter(
    database: RoomDatabase,
    private val classId: Int
) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * Each query's placeholder count must match the highest index bound in the branch of the same
     * classId: 1, 1, 16, 16 and 13.
     */
    override fun createQuery(): String {
        return when (classId) {
            // The single placeholder is filled with the entity's id by bind branch 0.
            0 -> "DELETE FROM `sawti_music` WHERE `id` = ?"

            // The single placeholder takes msgId, bound as a string by bind branch 1.
            1 -> "DELETE FROM `chat_message` WHERE `MSG_ID` = ?"

            // UPDATE OR ABORT makes a constraint violation abort this statement, undo its changes
            // and raise an error, rather than skipping or replacing the row. The first 15
            // placeholders feed SET and the 16th feeds WHERE.
            2 -> "UPDATE OR ABORT `chat_message` SET `MSG_ID` = ?,`CHAT_ID` = ?,`FROM_UID` = ?,`TO_UID` = ?,`CONTENT_TYPE` = ?,`MSG_TYPE` = ?,`TEXT` = ?,`IMAGE_URL` = ?,`GIFT_NAME` = ?,`GIFT_COUNT` = ?,`GIFT_URL` = ?,`SEND_TIME` = ?,`MSG_SEQ` = ?,`IS_RECEIVED` = ?,`PREVIOUS_MSG_SEQ` = ? WHERE `MSG_ID` = ?"

            // The layout is the same as the chat update: 15 SET values in the reader's column
            // order, then id for WHERE.
            3 -> "UPDATE OR ABORT `sawti_music` SET `id` = ?,`SOO_ID` = ?,`DELETED` = ?,`IS_IN_PLAYER_LIST` = ?,`FILE_SIZE` = ?,`INSERT_TIME` = ?,`NAME` = ?,`ALBUM_ID` = ?,`ALBUM_INDEX` = ?,`ALBUM_NAME` = ?,`ARTIST_IDS_JSON` = ?,`ARTIST_INDEX` = ?,`ARTIST_NAMES_JSON` = ?,`LOCAL_URI` = ?,`DURATION` = ? WHERE `id` = ?"

            else -> "UPDATE OR ABORT `pay_record` SET `account_id` = ?,`google_order_id` = ?,`product_id` = ?,`billing_product_type` = ?,`purchase_token` = ?,`purchase_status` = ?,`is_acknowledged` = ?,`is_client_consumed` = ?,`is_server_consumed` = ?,`retry_count` = ?,`created_at` = ?,`updated_at` = ? WHERE `account_id` = ?"
        }
    }

    /**
     * SQLite parameter indexes start at 1. The entity arrives as Any and is cast per branch, so
     * passing the wrong entity class for this classId throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (classId) {
            0 -> {
                val _entity = entity as MusicEntity;
                // Only the key is bound, because the delete needs nothing else.
                statement.bindLong(1, _entity.id)
            }

            1 -> {
                val _entity = entity as ChatMessageEntity;
                statement.bindString(1, _entity.msgId)
            }

            2 -> {
                val _entity = entity as ChatMessageEntity;
                // MSG_ID is bound at index 1 and again at 16. SET writes back the same key while
                // WHERE locates the row, so this update cannot move a message to a different key.
                statement.bindString(1, _entity.msgId)
                // Each nullable field is checked, and null is written as SQL NULL through
                // bindNull.
                if (_entity.chatId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _entity.chatId)
                }
                if (_entity.fromUid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _entity.fromUid)
                }
                if (_entity.toUid == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _entity.toUid)
                }
                // contentType and msgType, and isReceived below, have no null check and are
                // widened to long before binding.
                statement.bindLong(5, _entity.contentType.toLong())
                statement.bindLong(6, _entity.msgType.toLong())
                if (_entity.text == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _entity.text)
                }
                if (_entity.imageUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _entity.imageUrl)
                }
                if (_entity.giftName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _entity.giftName)
                }
                if (_entity.giftCount == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _entity.giftCount.toLong())
                }
                if (_entity.giftUrl == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _entity.giftUrl)
                }
                if (_entity.sendTime == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _entity.sendTime)
                }
                if (_entity.msgSeq == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _entity.msgSeq)
                }
                statement.bindLong(14, _entity.isReceived.toLong())
                if (_entity.previousMsgSeq == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _entity.previousMsgSeq)
                }
                // The row is located by the entity's current msgId.
                statement.bindString(16, _entity.msgId)
            }

            3 -> {
                val _entity = entity as MusicEntity;
                // The same pattern applies here: id fills SET at index 1 and WHERE at index 16.
                statement.bindLong(1, _entity.id)
                if (_entity.songId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _entity.songId)
                }
                // Booleans are stored as 1 or 0, which the cursor reader turns back into true only
                // for nonzero values.
                val _tmp: Int = if (_entity.isDeleted) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmp_1: Int = if (_entity.inPlayerList) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                statement.bindLong(5, _entity.sizeBytes)
                if (_entity.createdAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _entity.createdAt)
                }
                if (_entity.title == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _entity.title)
                }
                if (_entity.albumId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _entity.albumId)
                }
                if (_entity.albumTrackIndex == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _entity.albumTrackIndex)
                }
                if (_entity.albumTitle == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _entity.albumTitle)
                }
                if (_entity.artistIdsJson == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _entity.artistIdsJson)
                }
                if (_entity.artistIndex == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _entity.artistIndex)
                }
                if (_entity.artistNamesJson == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _entity.artistNamesJson)
                }
                if (_entity.uri == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _entity.uri)
                }
                // durationMs and sizeBytes are bound as longs without null checks.
                statement.bindLong(15, _entity.durationMs)
                // The WHERE placeholder receives the id, so the update matches at most the row
                // with that primary key.
                statement.bindLong(16, _entity.id)
            }

            else -> {
                // This is the pay_record update. Twelve SET values are followed by account_id at
                // index 13 for WHERE.
                val _entity = entity as PayRecordEntity;
                statement.bindString(1, _entity.accountId)
                if (_entity.googleOrderId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _entity.googleOrderId)
                }
                if (_entity.productId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _entity.productId)
                }
                if (_entity.billingProductType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _entity.billingProductType)
                }
                if (_entity.purchaseToken == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _entity.purchaseToken)
                }
                // purchaseStatus and retryCount are widened to long, while createdAt and updatedAt
                // are bound directly.
                statement.bindLong(6, _entity.purchaseStatus.toLong())
                // Each of the three flags is written as 1 or 0.
                val _tmp_2: Int = if (_entity.acknowledged) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                val _tmp_3: Int = if (_entity.clientConsumed) 1 else 0
                statement.bindLong(8, _tmp_3.toLong())
                val _tmp_4: Int = if (_entity.serverConsumed) 1 else 0
                statement.bindLong(9, _tmp_4.toLong())
                statement.bindLong(10, _entity.retryCount.toLong())
                statement.bindLong(11, _entity.createdAt)
                statement.bindLong(12, _entity.updatedAt)
                // This repeats accountId for the WHERE clause, matching the value just written at
                // index 1.
                statement.bindString(13, _entity.accountId)
            }

        }
    }
}
