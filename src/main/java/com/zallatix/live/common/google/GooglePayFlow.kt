/*
 * Runs a one-time Google Play purchase from product lookup to result handling. buy looks up the
 * product, asks the server to create an order with the product's currency and price, and then
 * launches the Play billing flow. That flow is tagged with the server order id and the user id.
 * Play reports the outcome to onPurchasesUpdated, which maps the response code to listener and UI
 * callbacks. On success it processes each purchase in a coroutine once the billing connection is
 * ready. Every listener call is null-safe, so nothing reaches the screen unless mListener is set.
 */
package com.zallatix.live.common.google

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.CreateGPOrderResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.reload.ReloadPayListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GooglePayFlow : PurchasesUpdatedListener {
    /**
     * Runs the post-purchase work off the main thread; the job it starts is kept in
     * queryPurchaseJob.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    var queryPurchaseJob: Job? = null
    /**
     * The same type is used for the product query and for purchase processing, which is why buy
     * reads oneTimePurchaseOfferDetails rather than subscription offers.
     */
    private val mProductType = BillingClient.ProductType.INAPP
    var mListener: ReloadPayListener? = null

    init {
        // The helper holds a single mListener, so building another GooglePayFlow replaces this one
        // as the receiver registered there.
        GooglePayHelper.mListener = this
    }

    /**
     * A null product or missing one-time offer ends here with onLaunchPayError, before any server
     * order is created.
     */
    suspend fun buy(productId: String, activity: Activity) {
        val logTag = "GooglePayFlow"
        LogUtils.dTag(logTag, "start to query product: $productId")
        val productDetail = GooglePayHelper.queryProductDetailsById(productId, mProductType)
        if (productDetail == null) {
            mListener?.onLaunchPayError("Product not found")
            return
        }
        // Products queried as a type other than one-time purchase have no one-time offer, which is
        // what this check catches.
        val offerDetails = productDetail.oneTimePurchaseOfferDetails
        if (offerDetails == null) {
            LogUtils.eTag(logTag, "One-time purchase offer not found for product: $productId")
            mListener?.onLaunchPayError("Product offer not found")
            return
        }

        val price = offerDetails.priceAmountMicros
        // Example: 1_990_000 micros gives 1.99 and is sent as "1.99"; a price of zero or less is
        // sent as "0.0".
        val formattedPrice = if (price > 0) {
            try {
                // 将微单位转换为货币单位
                val actualPrice = price.toDouble() / 1_000_000
                actualPrice.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "0.0"
            }
        } else {
            "0.0"
        }

        val currencyCode = offerDetails.priceCurrencyCode

        /**
         * 调用服务器 创建Google支付订单 将orderId 传到purchase结果中
         */
        runCatching {
            RxHttp.postForm("/api/googlePay/createOrder")
                .add("productId", productId)
                .add("currency", currencyCode)
                .add("price", formattedPrice)
                .toAwaitResponse<CreateGPOrderResp>()
                .await()
        }.onSuccess { orderResp ->
            val googlePayOrderId = orderResp.id
            val userId = AuthManager.userId
            val billingClient = GooglePayHelper.billingClient
            // With no client the flow is not launched; result stays null and the else branch below
            // reports the fallback "launch billing failed".
            if (billingClient == null) {
                LogUtils.eTag("GooglePayHelper", "BillingClient not initialized, call init() first")
            }
            // Create a BillingFlowParams object
            val result = billingClient?.let {
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetail)
                                    .build()
                            )
                        )
                        .setObfuscatedAccountId(googlePayOrderId)
                        .setObfuscatedProfileId(userId)
                        .build()
                // Launch the billing flow
                val r = it.launchBillingFlow(
                    activity,
                    billingFlowParams
                )
                // Clearing the helper's connection flag is the only extra step here; a
                // disconnected result is not OK, so the error is still reported below.
                if (r.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                    val errorMsg =
                        "bill service disconnected: $r"
                    GooglePayHelper.isBillServiceConnected = false
                    LogUtils.dTag("GooglePayHelper", errorMsg)
                }
                r
            }

            // OK only means the billing sheet was launched; the purchase outcome arrives later
            // through onPurchasesUpdated.
            if (result != null && result.responseCode == BillingClient.BillingResponseCode.OK) {
                mListener?.let {
                    // Activity callbacks are posted to the UI thread, while onLaunchPayError and
                    // onRequestPayEnd are called on the current thread.
                    ThreadUtils.runOnUiThread(it.activity::onSingRequestStart)
                }
            } else {
                LogUtils.dTag(logTag, "launchBillingFlow error: $result")
                mListener?.onLaunchPayError(getBillingErrorMessage(result, "launch billing failed"))
            }
        }.onFailure { e ->
            val createOrderErrorMessage = e.message ?: "create order failed"
            ThreadUtils.runOnUiThread {
                ToastTools.show(createOrderErrorMessage)
            }
            mListener?.onLaunchPayError(createOrderErrorMessage)
        }

        // Runs after either branch, so the currency code is stored whether or not the order or
        // launch succeeded.
        SPUtils.getInstance("").put("K_O_P_C", currencyCode, false)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        // The sub-response is checked before the response code, so this case ends the request
        // whatever responseCode says.
        // Play Billing 7.1.1 reports no sub-response code, so this stays 0 (none).
        val subResponseCode = 0
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val purchaseCount = purchases?.size ?: 0
        LogUtils.dTag(
            "GooglePayFlow",
            "onPurchasesUpdated: responseCode=$responseCode, subResponseCode=$subResponseCode, debugMessage=$debugMessage, purchaseCount=$purchaseCount"
        )

        // 余额不足导致支付被拒
        if (subResponseCode == 1) {
            val errorMessage = StringUtils.getString(R.string.google_pay_insufficient_funds)
            ThreadUtils.runOnUiThread {
                ToastTools.show(errorMessage)
            }
            mListener?.onRequestPayEnd()
            return
        }

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                mListener?.let {
                    ThreadUtils.runOnUiThread(it.activity::onPurchaseUpdateStart)
                }
                // The first lambda is the error path: it reports the connection result through
                // getBillingErrorMessage and ends the request. The trailing block holds the
                // purchase work.
                queryPurchaseJob = coroutineScope.launch {
                    GooglePayHelper.doAfterConnection({ connResult: BillingResult? ->
                        mListener?.onLaunchPayError(
                            getBillingErrorMessage(
                                connResult,
                                "Connect billing service failed"
                            )
                        )
                        mListener?.onRequestPayEnd()
                        Unit
                    }) {
                        // An OK result with no purchases is not treated as failure; the loop check
                        // is started, and the request is left open while it runs.
                        if (purchases.isNullOrEmpty()) {
                            mListener?.let {
                                ThreadUtils.runOnUiThread(it.activity::onSubUpdateLoadingStart)
                            }
                            // 启动循环检查订单
                            GooglePayLoopCheck.checkPurchases()
                            return@doAfterConnection
                        }
                        // Each purchase is handled on its own, so several purchases can trigger
                        // onRequestPayEnd more than once.
                        purchases.forEach { purchase ->
                            val result =
                                GooglePayPurchaseProcessor.processPurchase(
                                    purchase,
                                    mProductType,
                                )

                            when (result) {
                                is GooglePayProcessResult.Success -> {
                                    mListener?.let {
                                        val reloadActivity = it.activity
                                        ThreadUtils.runOnUiThread {
                                            reloadActivity.onSuccessUpdateVipAtOnce(result.data)
                                        }
                                    }
                                    mListener?.onRequestPayEnd()
                                }
                                // Processing keeps the request open and only shows the loading
                                // state.
                                GooglePayProcessResult.Processing -> {
                                    mListener?.let {
                                        ThreadUtils.runOnUiThread(it.activity::onSubUpdateLoadingStart)
                                    }
                                }
                                GooglePayProcessResult.AlreadyHandled -> {
                                    mListener?.onRequestPayEnd()
                                }

                                is GooglePayProcessResult.Failure -> {
                                    mListener?.onLaunchPayError(
                                        result.message
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Cancelling ends the request without any message.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                mListener?.onRequestPayEnd()
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                val errorMessage = StringUtils.getString(R.string.google_pay_billing_unavailable)
                ThreadUtils.runOnUiThread {
                    ToastTools.show(errorMessage)
                }
                mListener?.onRequestPayEnd()
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                ToastTools.show(StringUtils.getString(R.string.net_try_again))
                mListener?.onRequestPayEnd()
            }

            BillingClient.BillingResponseCode.ERROR -> {
                ToastTools.show(StringUtils.getString(R.string.something_wrong))
                mListener?.onRequestPayEnd()
            }

            // An already-owned item ends the request with no toast or error.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> mListener?.onRequestPayEnd()

            else -> {
                // Any other code, such as a disconnect reported here, is only logged before the
                // request ends.
                val errorMsg =
                    "Unhandled billing result: responseCode=$responseCode, subResponseCode=$subResponseCode, debugMessage=$debugMessage"
                LogUtils.eTag("GooglePayFlow", errorMsg)
                mListener?.onRequestPayEnd()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getBillingErrorMessage(
            billingResult: BillingResult?,
            fallbackMessage: String,
        ): String {
            // A null result has a null responseCode, so it falls to else; its debugMessage is also
            // null, and the fallback text is returned.
            return when (billingResult?.responseCode) {
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    // 当 responseCode 为 BILLING_UNAVAILABLE 时，返回通用错误信息
                    StringUtils.getString(R.string.google_pay_billing_unavailable)
                }

                else -> {
                    // 默认返回调试信息或作为备用的错误信息
                    billingResult?.debugMessage ?: fallbackMessage
                }
            }
        }
    }
}
