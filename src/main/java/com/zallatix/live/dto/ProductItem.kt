/*
 * Groups productId, price as a Double, coins as a Long and currency, all nullable.
 */
package com.zallatix.live.dto

data class ProductItem(
    val productId: String?,
    val price: Double?,
    val coins: Long?,
    val currency: String?
)
