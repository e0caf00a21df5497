/*
 * Runs a prepared pay record query against the app database and maps its rows into PayRecordEntity
 * objects. $r8$classId picks the shape of the result: case 0 builds an ArrayList from every row,
 * and the default branch reads at most the first row. Both branches look up the same twelve column
 * positions by name and turn the three flag columns from integers into booleans. Both also close
 * the cursor and release the RoomSQLiteQuery in a finally block, so the query is given back even
 * when mapping throws.
 */
package com.zallatix.live.db.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.PayRecordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PayRecordDao_Impl$9 implements Callable {
    /**
     * Set by whoever builds the callable; only 0 gets its own case in call().
     */
    public final int $r8$classId;
    public final PayRecordDao_Impl dao;
    /**
     * Query prepared by the DAO; call() releases it when finished.
     */
    public final RoomSQLiteQuery statement;

    public PayRecordDao_Impl$9(PayRecordDao_Impl payRecordDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.$r8$classId = i;
        this.dao = payRecordDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        // 0 returns every matching row, any other value only the first one or null
        switch (this.$r8$classId) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // The false and null arguments ask for no in-memory cursor copy and no
                // cancellation signal.
                Cursor cursorQuery = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
                try {
                    // If a column is missing from the result, getColumnIndexOrThrow throws before
                    // any row is read, and the finally block still cleans up.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "google_order_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "product_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "billing_product_type");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "purchase_token");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "purchase_status");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_acknowledged");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_client_consumed");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_server_consumed");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "retry_count");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                    // An empty cursor gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // account_id, purchase_status, the flags, retry_count and both timestamps
                        // are read without isNull checks into a String or primitives. Only the
                        // four columns after account_id map SQL NULL to null.
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        String string3 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                        String string4 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                        String string5 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                        int i3 = cursorQuery.getInt(columnIndexOrThrow6);
                        // Any non-zero integer becomes true: a stored 1 or 2 gives true, and 0
                        // gives false.
                        boolean z = cursorQuery.getInt(columnIndexOrThrow7) != 0;
                        boolean z2 = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                        boolean z3 = cursorQuery.getInt(columnIndexOrThrow9) != 0;
                        int i7 = cursorQuery.getInt(columnIndexOrThrow10);
                        // created_at and updated_at are read as long, keeping their full 64-bit
                        // value.
                        long j = cursorQuery.getLong(columnIndexOrThrow11);
                        long j2 = cursorQuery.getLong(columnIndexOrThrow12);
                        // The arguments are positional and must stay in this column order to land
                        // in the right entity fields.
                        arrayList.add(new PayRecordEntity(string, string2, string3, string4, string5, i3, z, z2, z3, i7, j, j2));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // After release, the RoomSQLiteQuery goes back to Room's shared pool and may
                    // be handed out to other queries.
                    roomSQLiteQuery.release();
                }
            default:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor cursorQuery2 = DBUtil.query(appDatabase_Impl2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "account_id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "google_order_id");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "product_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "billing_product_type");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "purchase_token");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "purchase_status");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_acknowledged");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_client_consumed");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_server_consumed");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "retry_count");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "created_at");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "updated_at");
                    // moveToFirst is false when the cursor has no rows. When rows are present, the
                    // cursor is never advanced, so rows after the first are not read.
                    if (cursorQuery2.moveToFirst()) {
                        String string6 = cursorQuery2.getString(columnIndexOrThrow13);
                        String string7 = cursorQuery2.isNull(columnIndexOrThrow14) ? null : cursorQuery2.getString(columnIndexOrThrow14);
                        String string8 = cursorQuery2.isNull(columnIndexOrThrow15) ? null : cursorQuery2.getString(columnIndexOrThrow15);
                        String string9 = cursorQuery2.isNull(columnIndexOrThrow16) ? null : cursorQuery2.getString(columnIndexOrThrow16);
                        String string10 = cursorQuery2.isNull(columnIndexOrThrow17) ? null : cursorQuery2.getString(columnIndexOrThrow17);
                        // Applies the same conversions as case 0, inline: the flag columns are
                        // compared against 0 and the last two values are read as long.
                        result = new PayRecordEntity(string6, string7, string8, string9, string10, cursorQuery2.getInt(columnIndexOrThrow18), cursorQuery2.getInt(columnIndexOrThrow19) != 0, cursorQuery2.getInt(columnIndexOrThrow20) != 0, cursorQuery2.getInt(columnIndexOrThrow21) != 0, cursorQuery2.getInt(columnIndexOrThrow22), cursorQuery2.getLong(columnIndexOrThrow23), cursorQuery2.getLong(columnIndexOrThrow24));
                    } else {
                        result = null;
                    }
                    // An empty result comes back as plain null; no exception signals that nothing
                    // matched.
                    return result;
                } finally {
                    // As in case 0, closing comes before release and runs whether the mapping
                    // succeeded or threw.
                    cursorQuery2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
