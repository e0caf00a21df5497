/*
 * Room table recording a billing purchase with its product, token, status, acknowledgement, client
 * and server consumption flags, retry count and timestamps.
 */
package com.zallatix.live.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With accountId as the primary key, the table holds at most one purchase record per account.
 */
@Entity(tableName = "PayRecordEntity")
data class PayRecordEntity(
    @PrimaryKey val accountId: String,
    val googleOrderId: String?,
    val productId: String?,
    val billingProductType: String?,
    val purchaseToken: String?,
    val purchaseStatus: Int,
    val acknowledged: Boolean,
    val clientConsumed: Boolean,
    val serverConsumed: Boolean,
    val retryCount: Int,
    val createdAt: Long,
    val updatedAt: Long,
)
