/*
 * Carries a gift's id, count, name and URL, all required and non-null.
 */
package com.zallatix.live.dto

data class GiftInfo(
    val gift_id: Int,
    val gift_num: Int,
    val gift_name: String,
    val gift_url: String
)
