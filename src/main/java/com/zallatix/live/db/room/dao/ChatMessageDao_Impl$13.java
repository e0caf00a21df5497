/*
 * Runs a prepared message query against the app database and turns every result row into a
 * ChatMessageEntity, returning them in an ArrayList. The constructor stores the DAO, the query and
 * $r8$classId, and call() switches on $r8$classId. The two branches shown do the same column
 * lookup and row mapping, so each returns a list in cursor order. The callable owns the
 * RoomSQLiteQuery: whichever branch runs closes the cursor and releases the query in a finally
 * block, even when mapping throws. A query with no rows yields an empty list, never null.
 */
package com.zallatix.live.db.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChatMessageDao_Impl$13 implements Callable {
    /**
     * Selects the switch branch in call(); any value other than 0 takes the default branch.
     */
    public final int $r8$classId;
    public final ChatMessageDao_Impl dao;
    /**
     * Query built and bound by the DAO; by the time call() returns it has been released back to
     * Room's query pool.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores references; no database work happens until call().
     */
    public ChatMessageDao_Impl$13(ChatMessageDao_Impl chatMessageDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.$r8$classId = i;
        this.dao = chatMessageDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // The false and null arguments ask for no in-memory cursor copy and no
                // cancellation signal, so rows are read from the live cursor inside the try.
                Cursor cursorQuery = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. If the result
                    // lacks any of these fifteen columns, getColumnIndexOrThrow throws, and the
                    // finally block still closes the cursor and releases the query.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "MSG_ID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "CHAT_ID");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "FROM_UID");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "TO_UID");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "CONTENT_TYPE");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "MSG_TYPE");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "TEXT");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "IMAGE_URL");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "GIFT_NAME");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "GIFT_COUNT");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "GIFT_URL");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "SEND_TIME");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "MSG_SEQ");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "IS_RECEIVED");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "PREVIOUS_MSG_SEQ");
                    // getCount() only pre-sizes the list; an empty cursor leaves it empty and it
                    // is returned as is.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and stops when the rows run out.
                    while (cursorQuery.moveToNext()) {
                        // MSG_ID has no isNull check, and neither do CONTENT_TYPE, MSG_TYPE and
                        // IS_RECEIVED, which are read straight into int. Every other column maps
                        // SQL NULL to Java null.
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        Long lValueOf = cursorQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow3));
                        Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4));
                        int i = cursorQuery.getInt(columnIndexOrThrow5);
                        int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                        String string3 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                        String string4 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                        String string5 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                        // Example: a GIFT_COUNT of NULL gives null and a GIFT_COUNT of 3 gives
                        // Integer 3, so a missing value stays distinct from 0.
                        Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow10));
                        String string6 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                        // SEND_TIME, MSG_SEQ and PREVIOUS_MSG_SEQ are read as long, so values
                        // beyond int range keep their full width.
                        Long lValueOf3 = cursorQuery.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow12));
                        Long lValueOf4 = cursorQuery.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow13));
                        // IS_RECEIVED stays an int and is passed as is, so a stored 1 reaches the
                        // entity as 1, not as a boolean.
                        int i3 = cursorQuery.getInt(columnIndexOrThrow14);
                        Long lValueOf5 = cursorQuery.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow15));
                        // The constructor arguments are positional in the column order above, so
                        // changing either the columns or the entity's parameters means keeping the
                        // two in step.
                        arrayList.add(new ChatMessageEntity(string, string2, lValueOf, lValueOf2, i, i2, string3, string4, string5, numValueOf, string6, lValueOf3, lValueOf4, i3, lValueOf5));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, on success and on
                    // exception alike.
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            // Does the same column lookup and mapping as case 0, with its own cursor and the same
            // release in finally.
            default:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor cursorQuery2 = DBUtil.query(appDatabase_Impl2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "MSG_ID");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "CHAT_ID");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "FROM_UID");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "TO_UID");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "CONTENT_TYPE");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "MSG_TYPE");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "TEXT");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "IMAGE_URL");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "GIFT_NAME");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "GIFT_COUNT");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "GIFT_URL");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "SEND_TIME");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "MSG_SEQ");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "IS_RECEIVED");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "PREVIOUS_MSG_SEQ");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    // This loop body mirrors case 0 column by column, so a change to one branch's
                    // mapping needs the same change here.
                    while (cursorQuery2.moveToNext()) {
                        String string7 = cursorQuery2.getString(columnIndexOrThrow16);
                        String string8 = cursorQuery2.isNull(columnIndexOrThrow17) ? null : cursorQuery2.getString(columnIndexOrThrow17);
                        Long lValueOf6 = cursorQuery2.isNull(columnIndexOrThrow18) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow18));
                        Long lValueOf7 = cursorQuery2.isNull(columnIndexOrThrow19) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow19));
                        int i5 = cursorQuery2.getInt(columnIndexOrThrow20);
                        int i6 = cursorQuery2.getInt(columnIndexOrThrow21);
                        String string9 = cursorQuery2.isNull(columnIndexOrThrow22) ? null : cursorQuery2.getString(columnIndexOrThrow22);
                        String string10 = cursorQuery2.isNull(columnIndexOrThrow23) ? null : cursorQuery2.getString(columnIndexOrThrow23);
                        String string11 = cursorQuery2.isNull(columnIndexOrThrow24) ? null : cursorQuery2.getString(columnIndexOrThrow24);
                        Integer numValueOf3 = cursorQuery2.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow25));
                        String string12 = cursorQuery2.isNull(columnIndexOrThrow26) ? null : cursorQuery2.getString(columnIndexOrThrow26);
                        Long lValueOf4 = cursorQuery2.isNull(columnIndexOrThrow27) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow27));
                        Long lValueOf5 = cursorQuery2.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow28));
                        int i7 = cursorQuery2.getInt(columnIndexOrThrow29);
                        Long lValueOf8 = cursorQuery2.isNull(columnIndexOrThrow30) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow30));
                        arrayList2.add(new ChatMessageEntity(string7, string8, lValueOf6, lValueOf7, i5, i6, string9, string10, string11, numValueOf3, string12, lValueOf4, lValueOf5, i7, lValueOf8));
                    }
                    // Rows keep the order the cursor returned them in; nothing is sorted here, so
                    // any ordering must come from the query.
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
