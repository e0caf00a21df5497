/*
 * Room table recording a billing purchase with its product, token, status, acknowledgement, client
 * and server consumption flags, retry count and timestamps.
 */
package com.zallatix.live.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With accountId as the primary key, the table holds at most one purchase record per account.
 */
@Entity(tableName = "pay_record")
data class PayRecordEntity(
    @PrimaryKey @ColumnInfo(name = "account_id") @JvmField val accountId: String,
    @ColumnInfo(name = "google_order_id") @JvmField val googleOrderId: String?,
    @ColumnInfo(name = "product_id") @JvmField val productId: String?,
    @ColumnInfo(name = "billing_product_type") @JvmField val billingProductType: String?,
    @ColumnInfo(name = "purchase_token") @JvmField val purchaseToken: String?,
    @ColumnInfo(name = "purchase_status") @JvmField val purchaseStatus: Int,
    @ColumnInfo(name = "is_acknowledged") @JvmField val acknowledged: Boolean,
    @ColumnInfo(name = "is_client_consumed") @JvmField val clientConsumed: Boolean,
    @ColumnInfo(name = "is_server_consumed") @JvmField val serverConsumed: Boolean,
    @ColumnInfo(name = "retry_count") @JvmField val retryCount: Int,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: Long,
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: Long,
)
