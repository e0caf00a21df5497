/*
 * A store avatar frame entry in which allowBuy and isUsing are var, so they can change after
 * creation.
 */
package com.zallatix.live.dto

data class StoreAvatarFrameBean(
    var allowBuy: Boolean,
    val avatarFrameName: String,
    val avatarFrameId: Int,
    val pricePerDay: Int,
    var isUsing: Boolean,
    val staticUrl: String,
    val animationWebpUrl: String,
    val animationSVGAUrl: String,
)
