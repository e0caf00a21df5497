package com.zallatix.live.db.room.dao;

import android.database.Cursor;
import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import coil.ComponentRegistry$Builder;
import coil.memory.RealStrongMemoryCache;
import coil.request.RequestService;

import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.ads.zzakt;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;
import com.zallatix.live.db.room.AppDatabase_Impl;
import com.zallatix.live.db.room.entity.ChatConversationEntity;
import com.zallatix.live.db.room.entity.ChatMessageEntity;
import com.zallatix.live.db.room.entity.UserEntity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The task is chosen by variant, and owner and value are cast to whatever that variant expects. A
 * mismatched pair fails with ClassCastException only when call() runs.
 */
public final class UserCallable implements Callable {
    public final Object owner;
    public final Object value;
    // Selects which task call() performs.
    public final int variant;

    /**
     * This constructor accepts any variant and performs no null checks. Variants 0 to 8 have their
     * own cases, and every other value runs the user query in the default case.
     */
    public UserCallable(int variant, Object owner, Object value) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
    }

    /**
     * This constructor fixes variant 2. A null owner fails here at construction instead of later
     * inside call().
     */
    public UserCallable(zzjd measurementBinder, zzr appMetadata) {
        this.variant = 2;
        this.value = appMetadata;
        Objects.requireNonNull(measurementBinder);
        this.owner = measurementBinder;
    }

    /**
     * This constructor fixes variant 1. Only the owner is null-checked; the appId is not.
     */
    public UserCallable(zzjd measurementBinder, String appId) {
        this.variant = 1;
        this.value = appId;
        Objects.requireNonNull(measurementBinder);
        this.owner = measurementBinder;
    }

    /**
     * This constructor fixes variant 3. Only the owner is null-checked; the metadata is not.
     */
    public UserCallable(zzpg measurementManager, zzr appMetadata) {
        this.variant = 3;
        this.value = appMetadata;
        Objects.requireNonNull(measurementManager);
        this.owner = measurementManager;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RealStrongMemoryCache realStrongMemoryCache = (RealStrongMemoryCache) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) realStrongMemoryCache.weakMemoryCache;
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. If insert throws, the write is rolled back and the exception
                // propagates. Unit.INSTANCE is returned on success.
                database.beginTransaction();
                try {
                    ((UserInsertAdapter) realStrongMemoryCache.cache).insert((UserEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                zzjd measurementBinder = (zzjd) this.owner;
                measurementBinder.zza.zzaa$1();
                zzaw store = measurementBinder.zza.zze;
                zzpg.zzaT(store);
                return store.zzn((String) this.value);
            }
            case 2: {
                zzjd measurementBinder = (zzjd) this.owner;
                measurementBinder.zza.zzaa$1();
                String appId = ((zzr) this.value).zza;
                Bundle bundle = measurementBinder.zza.zzy(appId);
                return new zzao(bundle);
            }
            case 3: {
                zzr appMetadata = (zzr) this.value;
                String appId = appMetadata.zza;
                // A null appId fails here, before any consent lookup.
                zzae.checkNotNull(appId);
                zzpg measurementManager = (zzpg) this.owner;
                String appInstanceId = null;
                // An app instance id is returned only when both ANALYTICS_STORAGE checks pass. If
                // either check fails, the same message is logged and null is returned.
                if (measurementManager.zzB(appId).zzo(zzjk.ANALYTICS_STORAGE)) {
                    zzjl storedConsent = zzjl.zzf(100, appMetadata.zzs);
                    zzjk consentType = zzjk.ANALYTICS_STORAGE;
                    if (storedConsent.zzo(consentType)) {
                        appInstanceId = measurementManager.zzap(appMetadata).zzd();
                    } else {
                        measurementManager.zzaW().zzl.zza("Analytics storage consent denied. Returning null app instance id");
                    }
                } else {
                    measurementManager.zzaW().zzl.zza("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
            }
            case 4: {
                RequestService requestService = (RequestService) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) requestService.imageLoader;
                database.beginTransaction();
                try {
                    ((UserInsertAdapter) requestService.systemCallbacks).insert((ChatConversationEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 5: {
                RequestService requestService = (RequestService) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) requestService.imageLoader;
                database.beginTransaction();
                try {
                    ((UserInsertAdapter) requestService.systemCallbacks).insert((ArrayList) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 6: {
                RequestService requestService = (RequestService) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) requestService.imageLoader;
                SharedSQLiteStatement sharedStatement = (MusicDaoStatement) requestService.hardwareBitmapService;
                // The statement is borrowed from a shared instance. It is released in the outer
                // finally so it returns to the shared instance whether the update commits or
                // throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The value must be a String. It fills the statement's first placeholder.
                statement.bindString(1, (String) this.value);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            case 7: {
                ComponentRegistry$Builder builder = (ComponentRegistry$Builder) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) builder.interceptors;
                database.beginTransaction();
                try {
                    ((UserInsertAdapter) builder.mappers).insert((ChatMessageEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 8: {
                zzakt holder = (zzakt) this.owner;
                AppDatabase_Impl database = (AppDatabase_Impl) holder.zza_3;
                SharedSQLiteStatement sharedStatement = (MusicDaoStatement) holder.zzd;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The value must be a String. It fills the statement's first placeholder. This
                // case follows the same acquire, transaction and release order as case 6.
                statement.bindString(1, (String) this.value);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Any variant not listed above, including values beyond 8, runs this query and reads a
            // single user.
            default: {
                RoomDatabase database = (AppDatabase_Impl) ((RealStrongMemoryCache) this.owner).weakMemoryCache;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.value;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // A missing column throws here before any row is read. The names must match
                    // the user table's columns.
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int premiumNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premiumNo");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int vipLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
                    int avatarFrameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFrameId");
                    int wealthLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wealthLevel");
                    int charmLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "charmLevel");
                    int gameLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameLevel");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    UserEntity userEntity = null;
                    // Only the first row is read. An empty result returns null rather than an
                    // empty entity.
                    if (cursor.moveToFirst()) {
                        // isNull is checked before each read, so a NULL column stays null instead
                        // of becoming an implementation-defined number.
                        Long uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                        String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                        String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                        String premiumNo = cursor.isNull(premiumNoIndex) ? null : cursor.getString(premiumNoIndex);
                        Long userId = cursor.isNull(userIdIndex) ? null : Long.valueOf(cursor.getLong(userIdIndex));
                        Integer vipLevel = cursor.isNull(vipLevelIndex) ? null : Integer.valueOf(cursor.getInt(vipLevelIndex));
                        Integer avatarFrameId = cursor.isNull(avatarFrameIdIndex) ? null : Integer.valueOf(cursor.getInt(avatarFrameIdIndex));
                        Integer wealthLevel = cursor.isNull(wealthLevelIndex) ? null : Integer.valueOf(cursor.getInt(wealthLevelIndex));
                        Integer charmLevel = cursor.isNull(charmLevelIndex) ? null : Integer.valueOf(cursor.getInt(charmLevelIndex));
                        Integer gameLevel = cursor.isNull(gameLevelIndex) ? null : Integer.valueOf(cursor.getInt(gameLevelIndex));
                        String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        userEntity = new UserEntity(uid, nickname, avatar, premiumNo, userId, vipLevel, avatarFrameId, wealthLevel, charmLevel, gameLevel, tags);
                    }
                    return userEntity;
                } finally {
                    // The cursor is closed and the query released even when a read throws. The
                    // query must not be used again after call() returns.
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
