package com.zallatix.live.common.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.db.PayTable
import com.zallatix.live.dto.VerifyGPOrderResp
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpFormParam
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.resume
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

object GooglePayPurchaseProcessor {
    /**
     * Pauses before the second and third consume attempts. Its size plus one sets the attempt
     * count, giving three attempts with 1 s and then 2 s between them.
     */
    private val retryDelays = longArrayOf(1000L, 2000L)
    /**
     * Held around every reserved block whatever its token, so purchases are processed one after
     * another.
     */
    private val processingMutex = Mutex()
    /**
     * Guards both token sets and is held only briefly for checks and updates. processReserved
     * releases it before the block runs.
     */
    private val tokenStateMutex = Mutex()
    /**
     * Tokens whose run is in progress. processReserved removes each entry in its finally, so a
     * failed or cancelled run can be started again.
     */
    private val activeTokens = mutableSetOf<String>()
    /**
     * Tokens that verifyOrder finished. Nothing here removes entries, so the same token returns
     * AlreadyHandled for as long as the object lives.
     */
    private val completedTokens = mutableSetOf<String>()
    /**
     * Billing codes that justify another consume attempt; any other non-null code ends
     * consumeWithRetry at once.
     */
    private val transientResponseCodes = setOf(
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.NETWORK_ERROR,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    )

    /**
     * Reserved by purchase token, so the same purchase delivered again while it is running returns
     * Processing instead of being consumed twice.
     */
    suspend fun processPurchase(purchase: Purchase, productType: String): GooglePayProcessResult =
        processReserved(purchase.purchaseToken) { processPurchaseInternal(purchase, productType) }

    /**
     * The token is passed separately and reserved the same way as in processPurchase, so a live
     * purchase and a reconciliation of the same token never overlap.
     */
    suspend fun reconcileRecord(record: PayTable, purchaseToken: String): GooglePayProcessResult =
        processReserved(purchaseToken) { reconcileRecordInternal(record, purchaseToken) }

    private suspend fun processPurchaseInternal(
        purchase: Purchase,
        productType: String
    ): GooglePayProcessResult {
        val purchaseToken = purchase.purchaseToken
        val purchaseId = purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty()
        val productId = purchase.products.getOrNull(0).orEmpty()
        // A missing account id, product or token fails at once, before the database is touched.
        if (purchaseId.isBlank() || productId.isBlank() || purchaseToken.isBlank()) {
            LogUtils.eTag(
                "GooglePayProcessor",
                "Invalid purchase information: orderId=${purchase.orderId}, purchaseState=${purchase.purchaseState}"
            )
            return GooglePayProcessResult.Failure("Invalid purchase information")
        }
        // Snapshot of the purchase as Billing reports it now; it is stored even while the purchase
        // is pending.
        val record = PayTable().also {
            it.accountId = purchase.accountIdentifiers?.obfuscatedAccountId
            it.googleOrderId = purchase.orderId
            it.productId = purchase.products.getOrNull(0).orEmpty()
            it.billingProductType = productType
            it.purchaseToken = purchase.purchaseToken
            it.purchaseStatus = purchase.purchaseState
            it.acknowledged = purchase.isAcknowledged
            it.clientConsumed = false
            it.serverConsumed = false
            it.retryCount = 0
            it.createdAt = System.currentTimeMillis()
            it.updatedAt = System.currentTimeMillis()
            LogUtils.dTag("GooglePayDbHelper", "insert table: $it")
        }

        runBlocking {
            // Keep the consume state and history of an already stored record
            val local = GooglePayDbHelper.queryById(record.accountId ?: "")
            // Without this copy, insertOrReplace would reset the consume flags to false and the
            // retry count to zero, and ensureConsumed would consume again.
            local?.let {
                record.clientConsumed = it.clientConsumed
                record.serverConsumed = it.serverConsumed
                record.retryCount = it.retryCount
                record.createdAt = it.createdAt
            }

            GooglePayDbHelper.insertOrReplace(record)
        }

        // Pending and other states keep the stored row but return Processing without consuming;
        // only PURCHASED continues.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> return GooglePayProcessResult.Processing
            Purchase.PurchaseState.PURCHASED -> Unit
            else -> {
                LogUtils.eTag(
                    "GooglePayProcessor",
                    "Unsupported purchase state: ${purchase.purchaseState}"
                )
                return GooglePayProcessResult.Processing
            }
        }

        // Verification is attempted only once the token is known to be consumed; otherwise the row
        // stays for a later run.
        return if (ensureConsumed(purchaseId, purchaseToken)) {
            verifyOrder(purchaseId, productId, purchaseToken)
        } else {
            GooglePayProcessResult.Processing
        }
    }

    private suspend fun reconcileRecordInternal(
        record: PayTable,
        purchaseToken: String
    ): GooglePayProcessResult {
        val purchaseId = record.accountId.orEmpty()
        val productId = record.productId.orEmpty()
        if (purchaseId.isBlank() || productId.isBlank() || purchaseToken.isBlank()) {
            LogUtils.eTag("GooglePayProcessor", "Invalid saved purchase record: recordId=$purchaseId")
            return GooglePayProcessResult.Failure("Invalid saved purchase record")
        }
        // The saved state is used as stored, so a row saved as pending returns Processing without
        // asking Billing again.
        if (record.purchaseStatus != Purchase.PurchaseState.PURCHASED) {
            return GooglePayProcessResult.Processing
        }
        return if (ensureConsumed(purchaseId, purchaseToken)) {
            verifyOrder(purchaseId, productId, purchaseToken)
        } else {
            GooglePayProcessResult.Processing
        }
    }

    suspend fun consumeAfterConnection(purchaseToken: String): BillingResult? {
        var result: BillingResult? = null
        // result stays null unless one of the two lambdas given to doAfterConnection assigns it.
        // The second lambda suspends until consumeAsync calls back.
        GooglePayHelper.doAfterConnection({ result = it }) {
            result = suspendCancellableCoroutine<BillingResult?> { continuation ->
                val billingClient = GooglePayHelper.billingClient
                if (billingClient == null) {
                    LogUtils.eTag("GooglePayHelper", "BillingClient not initialized, call init() first")
                    // Resuming with null instead of throwing makes consumeWithRetry count this as
                    // a failed attempt.
                    continuation.resume(null)
                } else {
                    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                        continuation.resume(billingResult)
                    }
                }
            }
        }
        return result
    }

    suspend fun consumeWithRetry(
        purchaseToken: String,
        recordId: String
    ): BillingResult? {
        val maxAttempts = retryDelays.size + 1
        var consumeResult: BillingResult? = null
        repeat(maxAttempts) { attempt ->
            consumeResult = consumeAfterConnection(purchaseToken)
            val responseCode = consumeResult?.responseCode
            LogUtils.dTag(
                "GooglePayProcessor",
                "Consume attempt=${attempt + 1}, responseCode=$responseCode, debugMessage=${consumeResult?.debugMessage}"
            )
            // Any definite answer returns at once, whether OK, ITEM_NOT_OWNED or a non-transient
            // error. Only null or a transient code leads to another attempt.
            if (responseCode != null && responseCode !in transientResponseCodes) {
                return consumeResult
            }
            // Each failed attempt adds one to the stored retryCount; if no row exists for the id,
            // nothing is written.
            runBlocking {
                GooglePayDbHelper.queryById(recordId)?.let {
                    it.retryCount++
                    it.updatedAt = System.currentTimeMillis()
                    GooglePayDbHelper.update(it)
                }
            }

            // There is no delay after the last attempt. Three transient failures wait 1 s plus 2
            // s, add 3 to retryCount and return the last result.
            if (attempt < retryDelays.size) {
                delay(retryDelays[attempt])
            }
        }
        return consumeResult
    }

    suspend fun ensureConsumed(recordId: String, purchaseToken: String): Boolean {
        val record = runBlocking {
            GooglePayDbHelper.queryById(recordId)
        }
        // Either flag means the token was consumed earlier, so Billing is not called again. A
        // missing row goes on to consume.
        if (record?.clientConsumed == true || record?.serverConsumed == true) {
            return true
        }

        val consumeResult = consumeWithRetry(purchaseToken, recordId) ?: return false
        return when (consumeResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                GooglePayDbHelper.updateByPurchase(
                    recordId,
                    clientConsumed = true
                )
                true
            }

            // ITEM_NOT_OWNED also counts as consumed. It is recorded in serverConsumed rather than
            // clientConsumed, and later runs skip consuming.
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                GooglePayDbHelper.updateByPurchase(
                    recordId,
                    serverConsumed = true
                )
                true
            }

            else -> {
                LogUtils.eTag(
                    "GooglePayProcessor",
                    "Consume deferred: responseCode=${consumeResult.responseCode}, debugMessage=${consumeResult.debugMessage}"
                )
                // Returning false postpones verification to a later run.
                false
            }
        }
    }

    // Only one run per purchase token at a time; repeated tokens are reported as handled or in progress
    suspend fun processReserved(
        recordId: String,
        block: suspend () -> GooglePayProcessResult
    ): GooglePayProcessResult {
        // Yields a result only when the token must be turned away; null means this call now owns
        // the token.
        val reservedResult = tokenStateMutex.withLock {
            when {
                completedTokens.contains(recordId) -> GooglePayProcessResult.AlreadyHandled
                activeTokens.contains(recordId) -> GooglePayProcessResult.Processing
                else -> {
                    activeTokens.add(recordId)
                    null
                }
            }
        }
        if (reservedResult != null) {
            return reservedResult
        }
        return try {
            // One mutex covers all tokens, so different purchases also wait for each other.
            processingMutex.withLock {
                block()
            }
        } finally {
            // Runs after success, exception or cancellation, so a token never stays marked as
            // active.
            tokenStateMutex.withLock {
                activeTokens.remove(recordId)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun verifyOrder(
        recordId: String,
        productId: String,
        purchaseToken: String
    ): GooglePayProcessResult {
        return runCatching {
            // Sends productId and purchaseToken as a form POST; the account id is used only for
            // logging and the local row.
            val param = RxHttpFormParam(FormParam("/api/googlePay/checkOrder", Method.POST))
            param.add("productId", productId)
            param.add("purchaseToken", purchaseToken)
            val type = typeOf<VerifyGPOrderResp>().javaType
            // Unwrap OkResponse<T> to parse only the data type
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            // If the type is OkResponse<T>, ResponseParser reads T and OkResponseParser wraps it;
            // otherwise ResponseParser reads the type directly.
            val parser = ResponseParser<VerifyGPOrderResp>(dataType)
            @Suppress("UNCHECKED_CAST")
            val responseParser: Parser<VerifyGPOrderResp> =
                if (dataType != type) OkResponseParser(parser) as Parser<VerifyGPOrderResp> else parser
            param.toAwait(responseParser).retry().await()
        }.onFailure {
            // Any exception from the request or parsing is logged and becomes Processing, so the
            // row survives for another try.
            LogUtils.eTag(
                "GooglePayProcessor",
                "Verify order deferred: recordId=$recordId, message=${it.message}"
            )
        }.getOrNull()?.let {
            LogUtils.dTag("GooglePayDbHelper", "delete table: $recordId")
            // The row is deleted only after a parsed response, so a failed verification leaves it
            // in place for a later run.
            runBlocking {
                GooglePayDbHelper.deleteById(recordId)
            }
            // Marking the token completed makes later calls with it return AlreadyHandled even
            // though the row is gone.
            tokenStateMutex.withLock {
                completedTokens.add(purchaseToken)
            }
            GooglePayProcessResult.Success(it)
        } ?: GooglePayProcessResult.Processing
    }
}
