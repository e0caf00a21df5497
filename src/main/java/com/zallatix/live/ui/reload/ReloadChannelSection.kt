/*
 * Groups one payment channel's display fields, payment settings and products into one value.
 */
package com.zallatix.live.ui.reload

data class ReloadChannelSection(
    val name: String,
    val desc: String?,
    val iconUrl: String?,
    val isGooglePay: Boolean,
    val payType: Int?,
    val isExpand: Boolean,
    val rechargeApiUrl: String?,
    val products: List<ReloadProduct>,
)
