/*
 * Wraps a BillingClient that is assigned from outside this object, suspending callers on
 * product-detail queries and on service connection until the library's asynchronous callbacks
 * resume them. connect records the outcome in isBillServiceConnected, which doAfterConnection
 * reads to skip reconnecting. Purchase updates delivered to this listener are forwarded to
 * mListener.
 */
package com.zallatix.live.common.google

import android.annotation.SuppressLint
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Google Pay 帮助类：
 * 1、查询商品详情
 * 2、连接Billing Service
 *
 * 将购买更新回调转发给GooglePayFlow
 */
@SuppressLint("StaticFieldLeak")
object GooglePayHelper : PurchasesUpdatedListener {

    private const val TAG = "GooglePayHelper"
    /**
     * Must be set before connect or queryProductDetailsById is called; while it is null, neither
     * call resumes its coroutine.
     */
    var billingClient: BillingClient? = null
    var isBillServiceConnected = false
    /**
     * Receives forwarded purchase updates; while it is null, those updates are dropped.
     */
    var mListener: GooglePayFlow? = null

    /**
     * 查询商品详情
     * 注：billingClient 未初始化时协程不会被恢复
     */
    suspend fun queryProductDetailsById(productId: String, productType: String): ProductDetails? {
        return suspendCancellableCoroutine {
            // 检查 billingClient 是否已初始化
            val client = billingClient
            if (client == null) {
                LogUtils.eTag(TAG, "BillingClient not initialized, call init() first")
                // Returns from the lambda without resuming, so the caller stays suspended until
                // its coroutine is cancelled.
                return@suspendCancellableCoroutine
            }
            // 构造查询信息
            val productList: List<QueryProductDetailsParams.Product> = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType).build()
            )
            val queryProductDetailsParams: QueryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
            // 执行查询
            client.queryProductDetailsAsync(
                queryProductDetailsParams,
                ProductDetailsContinuation(productId, it)
            )
        }
    }

    /**
     * 连接Billing Service
     * 注：只有初始化成功后，后续业务才生效
     */
    suspend fun connect(): BillingResult {
        LogUtils.dTag(TAG, "start to connect bill service")
        return suspendCancellableCoroutine<BillingResult> { continuation ->
            billingClient?.startConnection(BillingConnectContinuation(continuation))
        }.also {
            // Only an OK response code marks the service as connected; any other code clears the
            // flag and logs the debug message.
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                isBillServiceConnected = true
            } else {
                isBillServiceConnected = false
                LogUtils.eTag(TAG, "connect bill service error: ${it.debugMessage}")
            }
        }
    }

    /**
     * Runs onConnected immediately when already connected; otherwise it connects first, and if the
     * response code is not OK it calls onFailure with the result instead of onConnected.
     */
    suspend fun doAfterConnection(onFailure: (BillingResult?) -> Unit, onConnected: suspend () -> Unit) {
        if (isBillServiceConnected) {
            onConnected()
        } else {
            var result: BillingResult? = null
            result = GooglePayHelper.connect()
            if (result == null || result.responseCode != BillingClient.BillingResponseCode.OK) {
                onFailure(result)
                return
            } else {
                onConnected()
            }
        }
    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        mListener?.onPurchasesUpdated(p0, p1)
    }

}
