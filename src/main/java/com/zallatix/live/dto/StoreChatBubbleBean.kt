/*
 * Chat bubble item; only allowBuy and isUsing can be reassigned.
 */
package com.zallatix.live.dto

data class StoreChatBubbleBean(
    var allowBuy: Boolean,
    val name: String,
    val id: Int,
    val pricePerDay: Int,
    var isUsing: Boolean,
    val staticUrl: String
)
