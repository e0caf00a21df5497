/*
 * Runs pay_record's reads and writes as suspend calls, each handing __db and a callable that holds
 * this instance to CoroutinesRoom.execute. There is no constructor, so the public fields must be
 * assigned before the first call. Writes pass true so they run in a transaction, and reads pass
 * false.
 */
package com.zallatix.live.db.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zallatix.live.db.room.entity.PayRecordEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style PayRecordDao, assembled field by field by AppDatabase_Impl.payRecordDao(): writes
 * run through PayRecordDao_Impl$5 (0 insert, 1 update) and UserCallable (8 delete by id), reads
 * through PayRecordDao_Impl$9 (0 all rows, 1 one row).
 */
public final class PayRecordDao_Impl implements PayRecordDao {
    /**
     * Every method below reads this field, and nothing in this class assigns it.
     */
    public RoomDatabase __db;

    public UserInsertAdapter __insertionAdapterOfPayRecordEntity;

    public MusicDaoDeletionOrUpdateAdapter __updateAdapterOfPayRecordEntity;

    public MusicDaoSharedStatement __preparedStmtOfDeleteById;

    @Override
    public Object insertOrReplace(final PayRecordEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new PayRecordDao_Impl$5(this, entity, 0), $completion);
    }

    @Override
    public Object update(final PayRecordEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new PayRecordDao_Impl$5(this, entity, 1), $completion);
    }

    @Override
    public Object queryAll(final Continuation<? super List<PayRecordEntity>> $completion) {
        final String _sql = "SELECT * FROM pay_record";
        // The query has no placeholders, so 0 arguments are declared and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new PayRecordDao_Impl$9(this, _statement, 0), $completion);
    }

    @Override
    public Object queryById(final String id, final Continuation<? super PayRecordEntity> $completion) {
        final String _sql = "SELECT * FROM pay_record WHERE account_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The account_id value is bound as text, matching the String key, and LIMIT 1 yields at
        // most one record.
        _statement.bindString(_argIndex, id);
        return CoroutinesRoom.execute(__db, false, new PayRecordDao_Impl$9(this, _statement, 1), $completion);
    }

    @Override
    public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
        // Unlike the other writes, the delete goes through UserCallable variant 8 and passes the
        // raw id instead of an entity.
        return CoroutinesRoom.execute(__db, true, new UserCallable(8, this, id), $completion);
    }
}
