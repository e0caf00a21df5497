/*
 * Declares the suspend Room calls on pay_record, which PayRecordDao_Impl implements through
 * CoroutinesRoom.
 */
package com.zallatix.live.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zallatix.live.db.room.entity.PayRecordEntity

/** Play purchases of the table pay_record, keyed by account_id, kept until the server confirms them. */
@Dao
interface PayRecordDao {
    /**
     * An insert that conflicts on a key replaces the existing row with entity instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: PayRecordEntity)

    @Update
    suspend fun update(entity: PayRecordEntity)

    @Query("SELECT * FROM pay_record")
    suspend fun queryAll(): List<PayRecordEntity>

    /**
     * Returns null when no row has that account_id.
     */
    @Query("SELECT * FROM pay_record WHERE account_id = :id LIMIT 1")
    suspend fun queryById(id: String): PayRecordEntity?

    @Query("DELETE FROM pay_record WHERE account_id = :id")
    suspend fun deleteById(id: String)
}
