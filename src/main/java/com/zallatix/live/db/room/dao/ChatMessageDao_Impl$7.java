package com.zallatix.live.db.room.dao;

import coil.ComponentRegistry$Builder;

import com.zallatix.live.db.room.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes a whole list of chat messages in one transaction and returns Unit.
 */
public final class ChatMessageDao_Impl$7 implements Callable {
    public final int $r8$classId;
    public final ComponentRegistry$Builder dao;
    public final ArrayList entities;

    public ChatMessageDao_Impl$7(ComponentRegistry$Builder chatMessageDao_Impl, ArrayList arrayList, int i) {
        this.$r8$classId = i;
        this.dao = chatMessageDao_Impl;
        this.entities = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        // 0 inserts the entities, any other value updates them
        switch (this.$r8$classId) {
            case 0:
                ComponentRegistry$Builder chatMessageDao_Impl = this.dao;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) chatMessageDao_Impl.interceptors;
                // Every entity goes through a single transaction, so if any row fails, the whole
                // list rolls back. For example, if the third of five inserts throws, none of the
                // five are kept.
                appDatabase_Impl.beginTransaction();
                try {
                    ((UserDao_Impl$1) chatMessageDao_Impl.mappers).insert(this.entities);
                    appDatabase_Impl.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            default:
                ComponentRegistry$Builder chatMessageDao_Impl2 = this.dao;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) chatMessageDao_Impl2.interceptors;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((MusicDao_Impl$2) chatMessageDao_Impl2.keyers).handleMultiple(this.entities);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
