/*
 * Supplies reusable delete statements chosen by classId. Room's SharedSQLiteStatement compiles
 * createQuery once, and callers acquire the statement, bind any placeholders, execute it and
 * release it. The fallback deletes pay records that the client has not consumed, or that the
 * server has consumed and that were created before the bound cutoff.
 */
package com.zallatix.live.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class MusicDaoSharedStatement(database: RoomDatabase, private val classId: Int) :
    SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return when (classId) {
            0 -> "DELETE FROM sawti_music WHERE id = ?"

            1 -> "DELETE FROM chat_conversation WHERE OWNER_UID = ?"

            // This statement has four placeholders. Binding (a, b, b, a) deletes the messages in
            // both directions between two users.
            2 -> "\n" +
                    "        DELETE FROM chat_message\n" +
                    "        WHERE (FROM_UID = ? AND TO_UID = ?)\n" +
                    "           OR (FROM_UID = ? AND TO_UID = ?)\n" +
                    "        "

            3 -> "DELETE FROM chat_message"

            4 -> "DELETE FROM sawti_music"

            // Only rows whose IS_IN_PLAYER_LIST is exactly 1 survive, so NULL and other values are
            // removed as well.
            5 -> "DELETE FROM sawti_music WHERE IS_IN_PLAYER_LIST != 1"

            6 -> "DELETE FROM pay_record WHERE account_id = ?"

            else -> "\n" +
                    "        DELETE FROM pay_record\n" +
                    "        WHERE is_client_consumed = 0\n" +
                    "           OR (is_server_consumed = 1 AND created_at < ?)\n" +
                    "        "
        }
    }
}
