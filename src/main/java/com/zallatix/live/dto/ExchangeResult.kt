/*
 * Holds a uid with coin (Long) and diamond (Double) balances, all nullable.
 */
package com.zallatix.live.dto

data class ExchangeResult(
    val uid: Long?,
    val balanceCoin: Long?,
    val balanceDiamond: Double?
)
