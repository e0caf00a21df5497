/*
 * Holds one purchasable coin pack with its price label, channel and payment fields.
 */
package com.zallatix.live.ui.reload

data class ReloadProduct(
    val productId: String,
    val coins: Long,
    val priceLabel: String,
    val channelName: String,
    val channelIconUrl: String?,
    val rechargeApiUrl: String?,
    val payType: Int?
)
