/*
 * Bundles a nullable UserInfoResp and a nullable BottleBean into one response value.
 */
package com.zallatix.live.dto

data class PickBottomResp(
val user: UserInfoResp?,
val bottle: BottleBean?
)
