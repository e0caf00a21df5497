/*
 * Runs one Room database task chosen by variant and returns its result to a Callable executor. The
 * write tasks insert a user, one conversation, an Iterable of conversations or a chat message
 * through the owner DAO's insertion adapter, or run one of the DAO's shared delete statements
 * bound to a string. Each write runs inside a transaction on the DAO's database and returns
 * Unit.INSTANCE. The read task runs a RoomSQLiteQuery and maps its first row to a UserEntity, or
 * returns null. The owner and value must match the types each case casts to, or call throws
 * ClassCastException.
 */
package com.zallatix.live.db.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.ChatConversationEntity;
import com.zallatix.live.db.room.entity.ChatMessageEntity;
import com.zallatix.live.db.room.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserCallable implements Callable {
    /**
     * The DAO whose database, adapter or statement the chosen case uses. It is cast to
     * UserDao_Impl for 0 and the default case, ChatConversationDao_Impl for 4 to 6,
     * ChatMessageDao_Impl for 7 and PayRecordDao_Impl for 8.
     */
    public final Object owner;
    /**
     * The input for the case: an entity for 0, 4 and 7, an Iterable of conversations for 5, the
     * string bound to the delete statement for 6 and 8, or the RoomSQLiteQuery for the default
     * read.
     */
    public final Object value;
    // Selects which task call() performs.
    public final int variant;

    /**
     * This constructor accepts any variant and performs no null checks. Variants 0 and 4 to 8 have
     * their own cases, and every other value runs the user query in the default case.
     */
    public UserCallable(int variant, Object owner, Object value) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                UserDao_Impl dao = (UserDao_Impl) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.__db;
                // The insert commits only if setTransactionSuccessful is reached. If insert
                // throws, endTransaction in the finally block rolls the write back.
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfUserEntity.insert((UserEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 4: {
                ChatConversationDao_Impl dao = (ChatConversationDao_Impl) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfChatConversationEntity.insert((ChatConversationEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 5: {
                ChatConversationDao_Impl dao = (ChatConversationDao_Impl) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.__db;
                database.beginTransaction();
                try {
                    // Every element of the Iterable is written inside this one transaction, so a
                    // failure on any element rolls back all of them. An empty Iterable inserts
                    // nothing and still returns Unit.
                    dao.__insertionAdapterOfChatConversationEntity.insert((Iterable) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 6: {
                ChatConversationDao_Impl dao = (ChatConversationDao_Impl) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.__db;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfDeleteByOwner;
                // acquire hands out the DAO's shared compiled statement, which is bound before the
                // transaction starts. It must go back through release in the outer finally, even
                // when the delete throws, so that later calls can reuse it.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.value);
                try {
                    database.beginTransaction();
                    try {
                        // The count of deleted rows is dropped, so a string that matches no rows
                        // still commits and returns Unit.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            case 7: {
                ChatMessageDao_Impl dao = (ChatMessageDao_Impl) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.__db;
                database.beginTransaction();
                try {
                    dao.__insertionAdapterOfChatMessageEntity.insert((ChatMessageEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 8: {
                PayRecordDao_Impl dao = (PayRecordDao_Impl) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.__db;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfDeleteById;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The steps follow the same order as case 6: bind the string, run the delete
                // inside a transaction, then release the statement outside it.
                statement.bindString(1, (String) this.value);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Any variant not listed above (1 to 3, or beyond 8) runs this query and reads a single
            // user.
            default: {
                RoomDatabase database = (AppDatabase_Impl) ((UserDao_Impl) this.owner).__db;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.value;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Each index is looked up by column name, and getColumnIndexOrThrow throws if
                    // that column is not in the result. The query must therefore select all eleven
                    // user columns.
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int premiumNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premiumNo");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int vipLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
                    int avatarFrameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFrameId");
                    int wealthLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wealthLevel");
                    int charmLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "charmLevel");
                    int gameLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameLevel");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    UserEntity userEntity = null;
                    // Only the first row is mapped and any further rows are ignored. When the
                    // result has no rows, userEntity stays null and null is returned.
                    if (cursor.moveToFirst()) {
                        // isNull is checked before each getter so that a SQL NULL becomes a null
                        // box instead of being read as a number.
                        Long uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                        String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                        String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                        String premiumNo = cursor.isNull(premiumNoIndex) ? null : cursor.getString(premiumNoIndex);
                        Long userId = cursor.isNull(userIdIndex) ? null : Long.valueOf(cursor.getLong(userIdIndex));
                        Integer vipLevel = cursor.isNull(vipLevelIndex) ? null : Integer.valueOf(cursor.getInt(vipLevelIndex));
                        Integer avatarFrameId = cursor.isNull(avatarFrameIdIndex) ? null : Integer.valueOf(cursor.getInt(avatarFrameIdIndex));
                        Integer wealthLevel = cursor.isNull(wealthLevelIndex) ? null : Integer.valueOf(cursor.getInt(wealthLevelIndex));
                        Integer charmLevel = cursor.isNull(charmLevelIndex) ? null : Integer.valueOf(cursor.getInt(charmLevelIndex));
                        Integer gameLevel = cursor.isNull(gameLevelIndex) ? null : Integer.valueOf(cursor.getInt(gameLevelIndex));
                        String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        userEntity = new UserEntity(uid, nickname, avatar, premiumNo, userId, vipLevel, avatarFrameId, wealthLevel, charmLevel, gameLevel, tags);
                    }
                    return userEntity;
                } finally {
                    // The cursor is closed and the query released on every path, including when a
                    // column lookup throws.
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
