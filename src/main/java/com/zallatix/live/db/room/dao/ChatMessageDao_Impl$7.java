/*
 * Writes a batch of chat message entities to the app database inside one transaction. When
 * $r8$classId is 0 it inserts them through the DAO's insertion adapter, and otherwise it updates
 * them through the update adapter. call() returns Unit.INSTANCE on success and reports failure
 * only by throwing.
 */
package com.zallatix.live.db.room.dao;

import com.zallatix.live.db.room.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatMessageDao_Impl$7 implements Callable {
    public final int $r8$classId;
    public final ChatMessageDao_Impl dao;
    /**
     * The batch, handed as one list to whichever adapter the switch picks.
     */
    public final List entities;

    public ChatMessageDao_Impl$7(ChatMessageDao_Impl chatMessageDao_Impl, List arrayList, int i) {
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
                ChatMessageDao_Impl chatMessageDao_Impl = this.dao;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) chatMessageDao_Impl.__db;
                // beginTransaction comes before the try, so endTransaction only runs for a
                // transaction that actually started. If insert throws, setTransactionSuccessful is
                // skipped and the whole batch rolls back.
                appDatabase_Impl.beginTransaction();
                try {
                    chatMessageDao_Impl.__insertionAdapterOfChatMessageEntity.insert(this.entities);
                    appDatabase_Impl.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            default:
                ChatMessageDao_Impl chatMessageDao_Impl2 = this.dao;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) chatMessageDao_Impl2.__db;
                appDatabase_Impl2.beginTransaction();
                try {
                    // handleMultiple updates each entity of the list within the same transaction,
                    // so a failure part way through leaves none of the updates applied.
                    chatMessageDao_Impl2.__updateAdapterOfChatMessageEntity.handleMultiple(this.entities);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
