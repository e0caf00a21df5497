/*
 * Pairs a user's info with a bottle; both may be null.
 */
package com.zallatix.live.dto

data class MyBottleResp(
    val user: UserInfoResp?,
    val bottle: BottleBean?
)
