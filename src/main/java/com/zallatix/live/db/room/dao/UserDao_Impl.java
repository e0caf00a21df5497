/*
 * Reads and saves rows of the user table as suspend calls through CoroutinesRoom.execute. The save
 * runs in a transaction and the lookup runs outside one. Both calls go through UserCallable, which
 * is given either the entity or the bound statement.
 */
package com.zallatix.live.db.room.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zallatix.live.db.room.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style UserDao: the writes and the read run through UserCallable (variant 0 saves, any
 * variant it does not list reads one user).
 */
public final class UserDao_Impl implements UserDao {
    final RoomDatabase __db;

    final UserInsertAdapter __insertionAdapterOfUserEntity;

    public UserDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The adapter is built once with the database, so it lives as long as this DAO.
        this.__insertionAdapterOfUserEntity = new UserInsertAdapter(__db, 0);
    }

    @Override
    public Object saveUser(final UserEntity user, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new UserCallable(0, this, user), $completion);
    }

    @Override
    public Object getUserByUid(final long uid, final Continuation<? super UserEntity> $completion) {
        final String _sql = "SELECT * FROM user WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The uid fills the single placeholder at index 1.
        _statement.bindLong(_argIndex, uid);
        return CoroutinesRoom.execute(__db, false, new UserCallable(1, this, _statement), $completion);
    }
}
