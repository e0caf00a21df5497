/*
 * Deletes the stored messages exchanged between two user ids in one database transaction, using a
 * prepared statement shared by the DAO. The constructor captures the DAO and both ids, and call()
 * binds them, runs the delete and returns Unit.INSTANCE.
 */
package com.zallatix.live.db.room.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallatix.live.db.room.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatMessageDao_Impl$10 implements Callable {
    public final ChatMessageDao_Impl dao;
    public final long myId;
    public final long targetId;

    public ChatMessageDao_Impl$10(ChatMessageDao_Impl chatMessageDao_Impl, long myId, long targetId) {
        this.dao = chatMessageDao_Impl;
        this.myId = myId;
        this.targetId = targetId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ChatMessageDao_Impl chatMessageDao_Impl = this.dao;
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) chatMessageDao_Impl.__db;
        SharedSQLiteStatement sharedSQLiteStatement = chatMessageDao_Impl.__preparedStmtOfClearConversationMessages;
        // acquire() hands out the DAO's shared statement, and the outer finally returns it with
        // release() even when beginTransaction or the delete throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // Matches the conversation in both directions: me -> target and target -> me
        long myId = this.myId;
        // Example: myId 5 and targetId 9 bind the four placeholders as 5, 9, 9, 5.
        statement.bindLong(1, myId);
        long targetId = this.targetId;
        statement.bindLong(2, targetId);
        statement.bindLong(3, targetId);
        statement.bindLong(4, myId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                // The affected-row count is dropped; if this throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the delete back.
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
