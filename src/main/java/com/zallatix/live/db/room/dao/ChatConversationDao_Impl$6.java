/*
 * Runs a Room query against the conversation DAO's database and turns the cursor rows into
 * ChatConversationEntity objects, wrapped as a Callable so the caller decides which thread runs
 * it. The constructor fixes the DAO, the prepared query and a selector int. call() switches on
 * that selector, opens a cursor through DBUtil, looks up fourteen named columns and builds
 * entities with their arguments in that column order. Every branch closes the cursor and releases
 * the query in a finally block, so the query is handed back after the first call().
 */
package com.zallatix.live.db.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.ChatConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds everything call() needs, fixed at construction; all three fields are final and no method
 * changes them.
 */
public final class ChatConversationDao_Impl$6 implements Callable {
    /**
     * Prepared query run by call(); its bound arguments are whatever its creator set, and every
     * branch releases it after reading.
     */
    public final /* synthetic */ RoomSQLiteQuery val$_statement;
    /**
     * Branch selector for call(); it is compared only against 0 and 1, so every other value,
     * negative ones included, falls to the single-row branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * DAO whose __db field supplies the database; that field is read when call() runs, not at
     * construction.
     */
    public final /* synthetic */ ChatConversationDao_Impl this$0;

    /**
     * Only stores its arguments: no query runs until call(), and the selector is not range-checked
     * here.
     */
    public ChatConversationDao_Impl$6(ChatConversationDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery, int classId) {
        this.$r8$classId = classId;
        this.this$0 = dao;
        this.val$_statement = roomSQLiteQuery;
    }

    // Cases 0 and 1 map every row to a list; the default case maps only the first row, or returns null.
    @Override
    public final Object call() {
        // Shared locals used by the row loops of cases 0 and 1 to carry column indices and values
        // across the if/else blocks; each is reassigned on every row before it is read.
        int i;
        int i2;
        String string;
        int i3;
        String string2;
        String string3;
        int i4;
        String string4;
        String string5;
        int i5;
        String string6;
        Long valueOf;
        Long valueOf2;
        int i6;
        // The fields are copied to locals once, so every branch works with the same DAO and query.
        int i7 = this.$r8$classId;
        RoomSQLiteQuery roomSQLiteQuery = this.val$_statement;
        ChatConversationDao_Impl dao = this.this$0;
        switch (i7) {
            case 0:
                // The cast throws ClassCastException unless dao.__db is an AppDatabase_Impl. The
                // null argument means no cancellation signal, so the query cannot be cancelled
                // from here once it has started.
                Cursor query = DBUtil.query((AppDatabase_Impl) dao.__db, roomSQLiteQuery, false, null);
                try {
                    // Each column is located by name once, before any row is read;
                    // getColumnIndexOrThrow throws when the result set lacks one of the fourteen
                    // names, and the finally block still closes the cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "USER_ID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "OWNER_UID");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "MSG_ID");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "MSG_SEQ");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "CHAT_ID");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "CHAT_TYPE");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "FRESH_CODE");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "MSG_TYPE");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "NAME");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "AVATAR");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "UNREAD_COUNT");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "DESC");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "SEND_TIME");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "PREVIOUS_MSG_SEQ");
                    // Capacity is set to the row count, so the list does not grow while filling;
                    // with zero rows the loop is skipped and an empty list, not null, is returned.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // USER_ID is read without an isNull check, as are the int columns
                        // CHAT_TYPE, MSG_TYPE and UNREAD_COUNT; every other column maps SQL NULL
                        // to a Java null.
                        String string7 = query.getString(columnIndexOrThrow);
                        String string8 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string9 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        // Boxing only when the column is present keeps a stored 0 and a missing
                        // value apart: 0 gives Long 0, NULL gives null.
                        Long valueOf3 = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                        String string10 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        int i8 = query.getInt(columnIndexOrThrow6);
                        Long valueOf4 = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                        int i9 = query.getInt(columnIndexOrThrow8);
                        String string11 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        // Both arms give i2 the same USER_ID index; only the AVATAR value differs
                        // between them, null for SQL NULL and the string otherwise.
                        if (query.isNull(columnIndexOrThrow10)) {
                            i2 = columnIndexOrThrow;
                            string = null;
                        } else {
                            i2 = columnIndexOrThrow;
                            string = query.getString(columnIndexOrThrow10);
                        }
                        int i10 = query.getInt(columnIndexOrThrow11);
                        String string12 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        Long valueOf5 = query.isNull(columnIndexOrThrow13) ? null : Long.valueOf(query.getLong(columnIndexOrThrow13));
                        // Both arms copy the row's values into the shared locals; they differ only
                        // in valueOf2, which is null for a NULL PREVIOUS_MSG_SEQ and the boxed
                        // long otherwise.
                        if (query.isNull(columnIndexOrThrow14)) {
                            i3 = columnIndexOrThrow2;
                            string2 = string;
                            string3 = string12;
                            i4 = columnIndexOrThrow3;
                            valueOf2 = null;
                            string4 = string9;
                            string5 = string10;
                            i5 = i8;
                            string6 = string7;
                            valueOf = valueOf4;
                        } else {
                            i3 = columnIndexOrThrow2;
                            string2 = string;
                            string3 = string12;
                            i4 = columnIndexOrThrow3;
                            string4 = string9;
                            string5 = string10;
                            i5 = i8;
                            valueOf = valueOf4;
                            string6 = string7;
                            valueOf2 = Long.valueOf(query.getLong(columnIndexOrThrow14));
                        }
                        ArrayList arrayList2 = arrayList;
                        // Arguments follow the lookup order from USER_ID to PREVIOUS_MSG_SEQ;
                        // reordering them would quietly swap fields of the same type, since
                        // FRESH_CODE, SEND_TIME and PREVIOUS_MSG_SEQ are all Long.
                        arrayList2.add(new ChatConversationEntity(string6, string8, string4, valueOf3, string5, i5, valueOf, i9, string11, string2, i10, string3, valueOf5, valueOf2));
                        arrayList = arrayList2;
                        // Writing back the saved indices leaves them unchanged, so every row uses
                        // the indices resolved before the loop.
                        columnIndexOrThrow = i2;
                        columnIndexOrThrow2 = i3;
                        columnIndexOrThrow3 = i4;
                    }
                    return arrayList;
                } finally {
                    // Closing runs on a normal return and on any exception from the lookups or row
                    // reads; release hands the query back to Room's shared pool, so it must not be
                    // used after this.
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Same query, columns and entity mapping as case 0; only the temporaries holding the
            // values differ.
            case 1:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) dao.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "USER_ID");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "OWNER_UID");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "MSG_ID");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "MSG_SEQ");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "CHAT_ID");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "CHAT_TYPE");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "FRESH_CODE");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "MSG_TYPE");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "NAME");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "AVATAR");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "UNREAD_COUNT");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "DESC");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "SEND_TIME");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "PREVIOUS_MSG_SEQ");
                    ArrayList arrayList3 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string13 = query2.getString(columnIndexOrThrow15);
                        String string14 = query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16);
                        String string15 = query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17);
                        Long valueOf6 = query2.isNull(columnIndexOrThrow18) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow18));
                        String string16 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                        int i11 = query2.getInt(columnIndexOrThrow20);
                        Long valueOf7 = query2.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow21));
                        int i12 = query2.getInt(columnIndexOrThrow22);
                        String string17 = query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23);
                        if (query2.isNull(columnIndexOrThrow24)) {
                            i = columnIndexOrThrow15;
                            string = null;
                        } else {
                            i = columnIndexOrThrow15;
                            string = query2.getString(columnIndexOrThrow24);
                        }
                        int i13 = query2.getInt(columnIndexOrThrow25);
                        String string18 = query2.isNull(columnIndexOrThrow26) ? null : query2.getString(columnIndexOrThrow26);
                        Long valueOf8 = query2.isNull(columnIndexOrThrow27) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow27));
                        // Here valueOf holds PREVIOUS_MSG_SEQ and valueOf2 holds FRESH_CODE, the
                        // reverse of case 0, and the constructor call below passes them in swapped
                        // positions to match.
                        if (query2.isNull(columnIndexOrThrow28)) {
                            i6 = i;
                            valueOf = null;
                            string2 = string;
                            string3 = string18;
                            i3 = columnIndexOrThrow16;
                            valueOf2 = valueOf7;
                            i4 = columnIndexOrThrow17;
                            string4 = string15;
                            string5 = string16;
                            i5 = i11;
                            string6 = string13;
                        } else {
                            i3 = columnIndexOrThrow16;
                            string2 = string;
                            string3 = string18;
                            i6 = i;
                            i4 = columnIndexOrThrow17;
                            string4 = string15;
                            i5 = i11;
                            valueOf = Long.valueOf(query2.getLong(columnIndexOrThrow28));
                            valueOf2 = valueOf7;
                            string6 = string13;
                            string5 = string16;
                        }
                        // valueOf2 goes in as the seventh argument (FRESH_CODE) and valueOf as the
                        // last (PREVIOUS_MSG_SEQ), so each entity gets the same fields as in case
                        // 0.
                        arrayList3.add(new ChatConversationEntity(string6, string14, string4, valueOf6, string5, i5, valueOf2, i12, string17, string2, i13, string3, valueOf8, valueOf));
                        // Restores the three indices saved before the if/else; their values do not
                        // change from one row to the next.
                        columnIndexOrThrow15 = i6;
                        columnIndexOrThrow16 = i3;
                        columnIndexOrThrow17 = i4;
                    }
                    return arrayList3;
                } finally {
                    // Same cleanup as case 0: the cursor closes and the query is released whether
                    // the loop finishes or throws.
                    query2.close();
                    roomSQLiteQuery.release();
                }
            // Single-row form: no list is allocated, and at most one row is read from the cursor.
            default:
                Cursor query3 = DBUtil.query((AppDatabase_Impl) dao.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query3, "USER_ID");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query3, "OWNER_UID");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query3, "MSG_ID");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query3, "MSG_SEQ");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query3, "CHAT_ID");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query3, "CHAT_TYPE");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query3, "FRESH_CODE");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query3, "MSG_TYPE");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query3, "NAME");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query3, "AVATAR");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query3, "UNREAD_COUNT");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query3, "DESC");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query3, "SEND_TIME");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query3, "PREVIOUS_MSG_SEQ");
                    // Starts as null so that an empty result returns null instead of throwing.
                    ChatConversationEntity chatConversationEntity = null;
                    // moveToFirst positions only on the first row; with three matching rows the
                    // other two are ignored, and the query's own ordering decides which row comes
                    // first.
                    if (query3.moveToFirst()) {
                        String string19 = query3.getString(columnIndexOrThrow29);
                        // Same fourteen arguments, in the same order and with the same null
                        // handling as the list cases, written inline because no loop needs the
                        // temporaries.
                        chatConversationEntity = new ChatConversationEntity(string19, query3.isNull(columnIndexOrThrow30) ? null : query3.getString(columnIndexOrThrow30), query3.isNull(columnIndexOrThrow31) ? null : query3.getString(columnIndexOrThrow31), query3.isNull(columnIndexOrThrow32) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow32)), query3.isNull(columnIndexOrThrow33) ? null : query3.getString(columnIndexOrThrow33), query3.getInt(columnIndexOrThrow34), query3.isNull(columnIndexOrThrow35) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow35)), query3.getInt(columnIndexOrThrow36), query3.isNull(columnIndexOrThrow37) ? null : query3.getString(columnIndexOrThrow37), query3.isNull(columnIndexOrThrow38) ? null : query3.getString(columnIndexOrThrow38), query3.getInt(columnIndexOrThrow39), query3.isNull(columnIndexOrThrow40) ? null : query3.getString(columnIndexOrThrow40), query3.isNull(columnIndexOrThrow41) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow41)), query3.isNull(columnIndexOrThrow42) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow42)));
                    }
                    return chatConversationEntity;
                } finally {
                    // Runs even when a column lookup or the entity constructor throws, so this
                    // branch does not leave the cursor open or keep the query out of the pool.
                    query3.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
