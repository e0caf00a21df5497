/*
 * Implements ChatMessageDao by wrapping each suspend call in a Callable run through
 * CoroutinesRoom.execute: writes run with the transaction flag set, and reads run with it clear.
 * The delete and clear-all Callables are inline and open their own transaction around one adapter
 * or statement. The other writes and the reads go to helper classes given this instance and their
 * arguments. Reads bind the uid pair twice, swapped, so both directions of a conversation match.
 */
package com.zallatix.live.db.room.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallatix.live.db.room.entity.ChatMessageEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style ChatMessageDao: inserts run through UserCallable (7) and ChatMessageDao_Impl$7
 * (0, a list), row deletes through the deletion adapter, reads through ChatMessageDao_Impl$13,
 * the conversation delete through ChatMessageDao_Impl$10.
 */
public final class ChatMessageDao_Impl implements ChatMessageDao {
    final RoomDatabase __db;

    final UserInsertAdapter __insertionAdapterOfChatMessageEntity;

    final MusicDaoDeletionOrUpdateAdapter __deletionAdapterOfChatMessageEntity;

    final MusicDaoDeletionOrUpdateAdapter __updateAdapterOfChatMessageEntity;

    final MusicDaoSharedStatement __preparedStmtOfClearConversationMessages;

    final MusicDaoSharedStatement __preparedStmtOfClearAllMessages;

    /**
     * Each adapter and statement is built once and lives as long as this DAO.
     */
    public ChatMessageDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessageEntity = new UserInsertAdapter(__db, 2);
        this.__deletionAdapterOfChatMessageEntity = new MusicDaoDeletionOrUpdateAdapter(__db, 1);
        this.__updateAdapterOfChatMessageEntity = new MusicDaoDeletionOrUpdateAdapter(__db, 2);
        this.__preparedStmtOfClearConversationMessages = new MusicDaoSharedStatement(__db, 2);
        this.__preparedStmtOfClearAllMessages = new MusicDaoSharedStatement(__db, 3);
    }

    @Override
    public Object insert(final ChatMessageEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new UserCallable(7, this, entity), $completion);
    }

    @Override
    public Object insert(final List<ChatMessageEntity> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new ChatMessageDao_Impl$7(this, list, 0), $completion);
    }

    @Override
    public Object delete(final List<ChatMessageEntity> list, final Continuation<? super Unit> $completion) {
        // An inline Callable, so the whole list is removed in one transaction: either every row
        // goes or, if the adapter throws, none does.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfChatMessageEntity.handleMultiple(list);
                    // Success must be marked before endTransaction; a throw from handleMultiple
                    // skips it, and finally rolls the transaction back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryByUids(final long fromUid, final long toUid, final Continuation<? super List<ChatMessageEntity>> $completion) {
        final String _sql = "SELECT * FROM chat_message WHERE (FROM_UID = ? AND TO_UID = ?) OR (FROM_UID = ? AND TO_UID = ?) ORDER BY MSG_SEQ ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Example: fromUid 7, toUid 9 binds 7, 9, 9, 7, matching rows sent 7 to 9 or 9 to 7;
        // swapping the two arguments gives the same rows.
        _statement.bindLong(_argIndex, fromUid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, toUid);
        _argIndex = 3;
        _statement.bindLong(_argIndex, toUid);
        _argIndex = 4;
        _statement.bindLong(_argIndex, fromUid);
        return CoroutinesRoom.execute(__db, false, new ChatMessageDao_Impl$13(this, _statement, 0), $completion);
    }

    @Override
    public Object queryByUidsBeforeMsgSeq(final long fromUid, final long toUid, final long beforeMsgSeq, final int limit, final Continuation<? super List<ChatMessageEntity>> $completion) {
        final String _sql = "SELECT * FROM chat_message WHERE ((FROM_UID = ? AND TO_UID = ?) OR (FROM_UID = ? AND TO_UID = ?)) AND MSG_SEQ < ? ORDER BY MSG_SEQ DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, fromUid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, toUid);
        _argIndex = 3;
        _statement.bindLong(_argIndex, toUid);
        _argIndex = 4;
        _statement.bindLong(_argIndex, fromUid);
        _argIndex = 5;
        // beforeMsgSeq is exclusive: with 100 and limit 20 the result is up to 20 messages with
        // MSG_SEQ below 100, newest first, so passing the oldest MSG_SEQ of the last page loads
        // the page before it.
        _statement.bindLong(_argIndex, beforeMsgSeq);
        _argIndex = 6;
        // limit is the sixth placeholder, after the five filter values.
        _statement.bindLong(_argIndex, limit);
        return CoroutinesRoom.execute(__db, false, new ChatMessageDao_Impl$13(this, _statement, 1), $completion);
    }

    @Override
    public Object clearConversationMessages(final long myId, final long targetId, final Continuation<? super Unit> $completion) {
        // Both ids go to ChatMessageDao_Impl$10 as they are; no statement is bound here.
        return CoroutinesRoom.execute(__db, true, new ChatMessageDao_Impl$10(this, myId, targetId), $completion);
    }

    @Override
    public Object clearAllMessages(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the outer finally, so the shared
                // statement is handed back even when the delete or the commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMessages.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // Empties chat_message for every conversation; the count of removed rows
                        // is not used.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Runs before release, so the statement goes back only after the
                        // transaction has ended.
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearAllMessages.release(_stmt);
                }
            }
        }, $completion);
    }
}
