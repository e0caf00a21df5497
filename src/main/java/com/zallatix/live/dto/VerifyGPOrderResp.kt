/*
 * Carries an order id and the user's balance, both nullable.
 */
package com.zallatix.live.dto

data class VerifyGPOrderResp(
    val id: String?,
    val userBalance: UserBalance?
)
