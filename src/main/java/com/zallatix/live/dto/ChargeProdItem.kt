/*
 * Groups products under one charge option whose type code sets at most one payment flag.
 */
package com.zallatix.live.dto

data class ChargeProdItem(
    val name: String?,
    val desc: String?,
    val iconUrl: String?,
    val rechargeApiUrl: String?,
    val type: Int?,
    val isExpand: Boolean?,
    val productList: List<ProductItem>?
) {
    /**
     * A null type leaves all three flags false.
     */
    val isGooglePay: Boolean
        get() = type != null && type == 1

    val isThirdPay: Boolean
        get() = type != null && type == 2

    val isCoinAgency: Boolean
        get() = type != null && type == 3
}
