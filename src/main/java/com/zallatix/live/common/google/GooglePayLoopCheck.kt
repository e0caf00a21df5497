/*
 * Runs background recovery loops for Google Play in-app purchases and reports what they find.
 * checkLocalPurchases reconciles records stored by GooglePayDbHelper every seven seconds until the
 * table is empty. checkPurchases asks the BillingClient for owned INAPP purchases every five
 * seconds and passes each one to GooglePayPurchaseProcessor until a round finds none. Both send
 * each result through handleBackgroundResult, which posts successes on EventBus and logs failures.
 * Each loop has its own flag, so only one copy of it runs at a time, and the flag is cleared in
 * finally so a later call can start it again.
 */
package com.zallatix.live.common.google

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.zallatix.live.common.events.EBGooglePayRecovered
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Google Pay 轮询补单器。
 * timerStarted/localTimerStarted 使用 AtomicBoolean 保证并发安全。
 */
object GooglePayLoopCheck {
    private val timerStarted = AtomicBoolean(false)
    private val localTimerStarted = AtomicBoolean(false)

    /**
     * Processing and AlreadyHandled results produce no event and no log.
     */
    private fun handleBackgroundResult(result: GooglePayProcessResult) {
        when (result) {
            is GooglePayProcessResult.Success ->
                EventBus.getDefault().post(EBGooglePayRecovered(result.data))
            is GooglePayProcessResult.Failure ->
                LogUtils.eTag("GooglePayLoopCheck", "Recover purchase failed: ${result.message}")
            GooglePayProcessResult.Processing,
            GooglePayProcessResult.AlreadyHandled -> {}
        }
    }

    suspend fun checkLocalPurchases() {
        // A call made while this loop is already running returns at once instead of waiting for
        // it.
        if (!localTimerStarted.compareAndSet(false, true)) return
        try {
            withContext(Dispatchers.IO) {
                while (true) {
                    val list = GooglePayDbHelper.queryAll() ?: emptyList()
                    LogUtils.log(Log.DEBUG, "GooglePayLoopCheck", "Query all records from db: $list")
                    // An empty or null query result ends the loop, while records that stay in the
                    // table keep it running.
                    if (list.isEmpty()) return@withContext

                    list.forEach { one ->
                        LogUtils.log(Log.DEBUG, "GooglePayLoopCheck", "Start to check order: ${one.accountId}")
                        // A record without a purchase token is reconciled with an empty string.
                        val token = one.purchaseToken ?: ""
                        val result = GooglePayPurchaseProcessor.reconcileRecord(one, token)
                        handleBackgroundResult(result)
                    }
                    delay(7_000)
                }
            }
        } finally {
            localTimerStarted.set(false)
        }
    }

    suspend fun checkPurchases() {
        if (!timerStarted.compareAndSet(false, true)) return
        try {
            withContext(Dispatchers.IO) {
                while (true) {
                    // Both flags start false in each round, so if the connection block does not
                    // run they stay false and the loop ends.
                    var success = false
                    var hasPurchased = false

                    GooglePayHelper.doAfterConnection({}) {
                        val result = suspendCancellableCoroutine<QueryPurchaseResult?> { cont ->
                            val billingClient = GooglePayHelper.billingClient
                            if (billingClient == null) {
                                LogUtils.eTag("GooglePayHelper", "BillingClient not initialized, call init() first")
                            }
                            if (billingClient != null) {
                                val params = QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                                billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                                    if (cont.isActive) cont.resume(QueryPurchaseResult(billingResult, purchases))
                                }
                            }
                        }

                        LogUtils.log(Log.DEBUG, "GooglePayLoopCheck", "Query purchase result: $result")

                        if (result != null) success = true
                        val purchases = result?.purchasesList ?: emptyList()
                        hasPurchased = purchases.isNotEmpty()

                        purchases.forEach { purchase ->
                            val result2 = GooglePayPurchaseProcessor.processPurchase(
                                purchase, BillingClient.ProductType.INAPP
                            )
                            handleBackgroundResult(result2)
                        }
                    }

                    // For example, a round that finds two purchases waits five seconds and queries
                    // again, while a round that finds none stops polling.
                    if (!success || !hasPurchased) return@withContext
                    delay(5_000)
                }
            }
        } finally {
            timerStarted.set(false)
        }
    }

    suspend fun setLocalCurrency() {
        // Reads the currency of a fixed product id and saves it only when product details come
        // back.
        GooglePayHelper.doAfterConnection({}) {
            val currencyDetail = GooglePayHelper.queryProductDetailsById(
                "product_1_usd", BillingClient.ProductType.INAPP
            )
            currencyDetail?.let {
                // An empty string is stored when the product has no one-time offer details.
                val currency = it.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                SPUtils.getInstance().put("K_O_P_C", currency)
                LogUtils.log(Log.DEBUG, "GooglePayLoopCheck", "set_currency $currency")
            }
        }
    }
}
