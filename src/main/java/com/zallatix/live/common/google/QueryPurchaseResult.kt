/*
 * Holds the billing result and purchase list from one queryPurchasesAsync call.
 */
package com.zallatix.live.common.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class QueryPurchaseResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)
