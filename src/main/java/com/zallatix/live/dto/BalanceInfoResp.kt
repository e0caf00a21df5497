/*
 * Holds nullable coin and diamond balances, with no user id.
 */
package com.zallatix.live.dto

data class BalanceInfoResp(
    val balanceCoin: Long?,
    val balanceDiamond: Double?
)
