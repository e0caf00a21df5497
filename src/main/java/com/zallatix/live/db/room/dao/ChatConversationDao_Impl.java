/*
 * Implements ChatConversationDao by handing each suspend call to CoroutinesRoom.execute with a
 * Callable. Writes pass the entity, list or owner, together with this instance, to a UserCallable.
 * Reads bind their arguments into a pooled RoomSQLiteQuery and pass it to
 * ChatConversationDao_Impl$6. The fields hold the database and the helpers built in the
 * constructor.
 */
package com.zallatix.live.db.room.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zallatix.live.db.room.entity.ChatConversationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style ChatConversationDao: writes run through UserCallable (4 insert one, 5 insert a
 * list, 6 delete by owner), reads through ChatConversationDao_Impl$6 (0 and 1 lists, 2 one row).
 */
public final class ChatConversationDao_Impl implements ChatConversationDao {
    final RoomDatabase __db;

    final UserInsertAdapter __insertionAdapterOfChatConversationEntity;

    final MusicDaoSharedStatement __preparedStmtOfDeleteByOwner;

    /**
     * Both helpers are built once here and reused by every call on this instance.
     */
    public ChatConversationDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatConversationEntity = new UserInsertAdapter(__db, 1);
        this.__preparedStmtOfDeleteByOwner = new MusicDaoSharedStatement(__db, 1);
    }

    @Override
    public Object insertOrReplace(final ChatConversationEntity entity, final Continuation<? super Unit> $completion) {
        // true asks Room to run the Callable inside a transaction; the reads below pass false.
        return CoroutinesRoom.execute(__db, true, new UserCallable(4, this, entity), $completion);
    }

    @Override
    public Object insertOrReplace(final List<ChatConversationEntity> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new UserCallable(5, this, list), $completion);
    }

    @Override
    public Object deleteByOwner(final String ownerUid, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new UserCallable(6, this, ownerUid), $completion);
    }

    @Override
    public Object queryByOwner(final String ownerUid, final int limit, final Continuation<? super List<ChatConversationEntity>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE OWNER_UID = ? ORDER BY FRESH_CODE DESC LIMIT ?";
        // The second argument is the number of ? placeholders; binding indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, ownerUid);
        _argIndex = 2;
        // limit is bound as a long; a limit of 0 returns no rows, and SQLite treats a negative
        // limit as no limit.
        _statement.bindLong(_argIndex, limit);
        return CoroutinesRoom.execute(__db, false, new ChatConversationDao_Impl$6(this, _statement, 0), $completion);
    }

    @Override
    public Object queryByOwnerBeforeFreshCode(final String ownerUid, final long freshCode, final int limit, final Continuation<? super List<ChatConversationEntity>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE OWNER_UID = ? AND FRESH_CODE < ? ORDER BY FRESH_CODE DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, ownerUid);
        _argIndex = 2;
        // Example: freshCode 500 and limit 20 return up to 20 rows with FRESH_CODE below 500,
        // highest first; passing the smallest FRESH_CODE of the last page gets the next page.
        _statement.bindLong(_argIndex, freshCode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        return CoroutinesRoom.execute(__db, false, new ChatConversationDao_Impl$6(this, _statement, 1), $completion);
    }

    @Override
    public Object queryByOwnerAndUser(final String ownerUid, final String userId, final Continuation<? super ChatConversationEntity> $completion) {
        // LIMIT 1 stops at the first match, so at most one row reaches the Callable.
        final String _sql = "SELECT * FROM chat_conversation WHERE OWNER_UID = ? AND USER_ID = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, ownerUid);
        _argIndex = 2;
        _statement.bindString(_argIndex, userId);
        return CoroutinesRoom.execute(__db, false, new ChatConversationDao_Impl$6(this, _statement, 2), $completion);
    }
}
