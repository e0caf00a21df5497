package com.zallatix.live.db.room.dao;

import com.google.android.gms.internal.ads.zzakt;
import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.PayRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one pay record inside a transaction and returns Unit.
 */
public final class PayRecordDao_Impl$5 implements Callable {
    public final int $r8$classId;
    public final zzakt dao;
    public final PayRecordEntity entity;

    public PayRecordDao_Impl$5(zzakt payRecordDao_Impl, PayRecordEntity payRecordEntity, int i) {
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
                zzakt payRecordDao_Impl = this.dao;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) payRecordDao_Impl.zza_3;
                // If the write throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally rolls it back. A failed insert or update therefore leaves the table
                // unchanged.
                appDatabase_Impl.beginTransaction();
                try {
                    ((UserDao_Impl$1) payRecordDao_Impl.zzb).insert(this.entity);
                    appDatabase_Impl.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            default:
                zzakt payRecordDao_Impl2 = this.dao;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) payRecordDao_Impl2.zza_3;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((MusicDao_Impl$2) payRecordDao_Impl2.zzc).handle(this.entity);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return unit;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
