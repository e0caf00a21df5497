/*
 * Car item whose fields are fixed except allowBuy and isUsing, which can change in place.
 */
package com.zallatix.live.dto

data class StoreCarBean(
    val carId: Int,
    val carName: String,
    var allowBuy: Boolean,
    val animationType: Int,
    val pricePerDay: Int,
    var isUsing: Boolean,
    val staticUrl: String,
    val animationSVGAUrl: String
)
