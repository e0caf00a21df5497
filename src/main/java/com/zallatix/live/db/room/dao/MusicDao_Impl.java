/*
 * Runs the sawti_music table's queries and writes as suspend calls. Each method builds its work
 * object and hands it, with __db, to CoroutinesRoom.execute, which suspends the caller until the
 * database answers. Writes pass true so they run inside a transaction, and reads pass false. The
 * three adapters are made once in the constructor and live as long as this object.
 */
package com.zallatix.live.db.room.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zallatix.live.db.room.entity.MusicEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style MusicDao: writes run through MusicDaoWriteCallable (0 insert, 1 delete, 2
 * update), reads through MusicDaoCallable (0 and 2 lists, 1 one row).
 */
public final class MusicDao_Impl implements MusicDao {
    final RoomDatabase __db;

    final UserInsertAdapter __insertionAdapterOfMusicEntity;

    final MusicDaoDeletionOrUpdateAdapter __deletionAdapterOfMusicEntity;

    final MusicDaoDeletionOrUpdateAdapter __updateAdapterOfMusicEntity;

    /**
     * All three adapters are built from the database given here, so every query and write in this
     * class uses one RoomDatabase.
     */
    public MusicDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMusicEntity = new UserInsertAdapter(__db, 3);
        this.__deletionAdapterOfMusicEntity = new MusicDaoDeletionOrUpdateAdapter(__db, 0);
        this.__updateAdapterOfMusicEntity = new MusicDaoDeletionOrUpdateAdapter(__db, 3);
    }

    @Override
    public Object searchByLocalId(final long localId, final Continuation<? super MusicEntity> $completion) {
        // LIMIT 1 keeps at most one row even if several rows share the id. searchByID runs the
        // same filter without the limit and yields a list, through variant 2.
        final String _sql = "SELECT * FROM sawti_music WHERE id = ? LIMIT 1";
        // The 1 is the number of ? placeholders, and binding is 1-based, so localId fills the only
        // placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        return CoroutinesRoom.execute(__db, false, new MusicDaoCallable(this, _statement, 1), (Continuation) $completion);
    }

    @Override
    public Object queryPlayerListMusicInfos(final Continuation<? super List<MusicEntity>> $completion) {
        // Only rows whose flag is 1 are returned, ordered by ascending INSERT_TIME with the
        // smallest value first. No placeholders are used, so 0 arguments are declared.
        final String _sql = "SELECT * FROM sawti_music WHERE IS_IN_PLAYER_LIST = 1 ORDER BY INSERT_TIME ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new MusicDaoCallable(this, _statement, 0), (Continuation) $completion);
    }

    @Override
    public Object update(final MusicEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new MusicDaoWriteCallable(this, entity, 2), $completion);
    }

    @Override
    public Object delete(final MusicEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new MusicDaoWriteCallable(this, entity, 1), $completion);
    }

    @Override
    public Object insertOrReplace(final MusicEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new MusicDaoWriteCallable(this, entity, 0), $completion);
    }

    @Override
    public Object searchByID(final long id, final Continuation<? super List<MusicEntity>> $completion) {
        final String _sql = "SELECT * FROM sawti_music WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.execute(__db, false, new MusicDaoCallable(this, _statement, 2), (Continuation) $completion);
    }
}
