/*
 * Persists in-app purchase records through Room, converting each PayTable into a PayRecordEntity
 * for writes and back into a new PayTable for reads. Every call fetches the AppDatabase instance
 * via Utils.getApp() and blocks the calling thread with runBlocking until the DAO call finishes,
 * so callers get plain return values. updateByPurchase combines queryById and update into a
 * read-modify-write of the consumed flags.
 */
package com.zallatix.live.common.google

import com.blankj.utilcode.util.Utils
import com.zallatix.live.db.PayTable
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.PayRecordEntity
import kotlinx.coroutines.runBlocking

/**
 * 内购订单本地数据库操作的封装类
 * 1、建立数据库连接
 * 2、单数据操作：插入/查询/更新
 * 3、批量数据操作：查询 等
 */
object GooglePayDbHelper {
    /**
     * Builds the entity positionally, so the argument order must match PayRecordEntity's
     * constructor; a null accountId is stored as an empty string.
     */
    fun insertOrReplace(table: PayTable) {
        runBlocking {
            val payRecordDao = AppDatabase.getInstance(Utils.getApp()).payRecordDao()
            payRecordDao.insertOrReplace(table.let {
                PayRecordEntity(
                    it.accountId ?: "",
                    it.googleOrderId,
                    it.productId,
                    it.billingProductType,
                    it.purchaseToken,
                    it.purchaseStatus,
                    it.acknowledged,
                    it.clientConsumed,
                    it.serverConsumed,
                    it.retryCount,
                    it.createdAt,
                    it.updatedAt
                )
            })
        }
    }

    /**
     * Maps every stored row to a fresh PayTable; an empty table gives an empty list.
     */
    fun queryAll(): List<PayTable> {
        return runBlocking {
            val app = AppDatabase.getInstance(Utils.getApp())
            app.payRecordDao().queryAll().map {
                PayTable().also { table ->
                    table.accountId = it.accountId
                    table.googleOrderId = it.googleOrderId
                    table.productId = it.productId
                    table.billingProductType = it.billingProductType
                    table.purchaseToken = it.purchaseToken
                    table.purchaseStatus = it.purchaseStatus
                    table.acknowledged = it.acknowledged
                    table.clientConsumed = it.clientConsumed
                    table.serverConsumed = it.serverConsumed
                    table.retryCount = it.retryCount
                    table.createdAt = it.createdAt
                    table.updatedAt = it.updatedAt
                }
            }
        }
    }

    /**
     * Returns null when the DAO finds no row for id, otherwise a PayTable copied field by field
     * from the entity.
     */
    fun queryById(id: String): PayTable? {
        return runBlocking {
            val dao = Utils.getApp().let { AppDatabase.getInstance(it) }.let { it.payRecordDao() }
            dao.queryById(id)
                ?.let {
                    PayTable().also { table ->
                        table.accountId = it.accountId
                        table.googleOrderId = it.googleOrderId
                        table.productId = it.productId
                        table.billingProductType = it.billingProductType
                        table.purchaseToken = it.purchaseToken
                        table.purchaseStatus = it.purchaseStatus
                        table.acknowledged = it.acknowledged
                        table.clientConsumed = it.clientConsumed
                        table.serverConsumed = it.serverConsumed
                        table.retryCount = it.retryCount
                        table.createdAt = it.createdAt
                        table.updatedAt = it.updatedAt
                    }
                }
        }
    }

    /**
     * Uses the same field mapping as insertOrReplace but passes it to the DAO's update, so both
     * mappings must be kept in step when fields change.
     */
    fun update(table: PayTable) {
        runBlocking {
            val payRecordDao = AppDatabase.getInstance(Utils.getApp()).payRecordDao()
            payRecordDao.update(table.let {
                PayRecordEntity(
                    it.accountId ?: "",
                    it.googleOrderId,
                    it.productId,
                    it.billingProductType,
                    it.purchaseToken,
                    it.purchaseStatus,
                    it.acknowledged,
                    it.clientConsumed,
                    it.serverConsumed,
                    it.retryCount,
                    it.createdAt,
                    it.updatedAt
                )
            })
        }
    }

    fun deleteById(id: String) {
        runBlocking {
            val dao = Utils.getApp().let { AppDatabase.getInstance(it) }.let { it.payRecordDao() }
            dao.deleteById(id)
        }
    }

    /**
     * Both flags are overwritten, so an omitted argument resets that flag to false; for example
     * updateByPurchase(id, serverConsumed = true) also sets clientConsumed to false. Does nothing
     * when no record matches id.
     */
    fun updateByPurchase(id: String, serverConsumed: Boolean = false, clientConsumed: Boolean = false) {
        queryById(id)?.let {
            it.serverConsumed = serverConsumed
            it.clientConsumed = clientConsumed
            // Stamps the modification time in epoch milliseconds before writing; the read and the
            // write are two separate blocking calls.
            it.updatedAt = System.currentTimeMillis()
            update(it)
        }
    }
}
