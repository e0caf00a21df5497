package com.zallatix.live.common.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes queryProductDetailsById with the details of productId, or null when the query failed
 * or did not return that product.
 */
class ProductDetailsContinuation(
    private val productId: String,
    private val cont: CancellableContinuation<ProductDetails?>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, list: MutableList<ProductDetails>) {
        val details = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            list.firstOrNull { it.productId == productId }
        } else null
        if (cont.isActive) cont.resume(details)
    }
}

/**
 * Resumes connect() with the setup result; a later disconnect clears the connected flag.
 */
class BillingConnectContinuation(
    private val cont: CancellableContinuation<BillingResult>
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (cont.isActive) cont.resume(result)
    }

    override fun onBillingServiceDisconnected() {
        GooglePayHelper.isBillServiceConnected = false
    }
}
