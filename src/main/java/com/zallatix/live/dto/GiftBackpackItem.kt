/*
 * Holds one backpack gift entry; every field is nullable and defaults to null.
 */
package com.zallatix.live.dto

data class GiftBackpackItem(
    val uid: Long? = null,
    val giftId: Int? = null,
    val giftName: String? = null,
    val giftUrl: String? = null,
    val num: Int? = null,
    val isSpecialGift: Boolean? = null, // 是否为特殊礼物
    val isCpGift: Boolean? = null // 是否为cp礼物
)
