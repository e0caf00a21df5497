/*
 * Writes one pay record entity to the app database inside a transaction. It inserts the entity
 * through the DAO's insertion adapter when $r8$classId is 0 and updates it through the update
 * adapter otherwise. Either way call() returns Unit.INSTANCE, so callers learn of a failure only
 * through a thrown exception.
 */
package com.zallatix.live.db.room.dao;

import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.PayRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PayRecordDao_Impl$5 implements Callable {
    public final int $r8$classId;
    public final PayRecordDao_Impl dao;
    public final PayRecordEntity entity;

    public PayRecordDao_Impl$5(PayRecordDao_Impl payRecordDao_Impl, PayRecordEntity payRecordEntity, int i) {
        this.$r8$classId = i;
        this.dao = payRecordDao_Impl;
        this.entity = payRecordEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        // 0 inserts the entity, any other value updates it
        switch (this.$r8$classId) {
            case 0:
                PayRecordDao_Impl payRecordDao_Impl = this.dao;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) payRecordDao_Impl.__db;
                appDatabase_Impl.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is never reached and
                    // endTransaction in the finally block rolls the insert back.
                    payRecordDao_Impl.__insertionAdapterOfPayRecordEntity.insert(this.entity);
                    appDatabase_Impl.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            default:
                PayRecordDao_Impl payRecordDao_Impl2 = this.dao;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) payRecordDao_Impl2.__db;
                appDatabase_Impl2.beginTransaction();
                try {
                    // handle returns the number of rows updated, which is dropped here. An entity
                    // that matches no row changes nothing and still yields Unit.
                    payRecordDao_Impl2.__updateAdapterOfPayRecordEntity.handle(this.entity);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
