/*
 * Holds diamond and coin balances for a uid; every field is nullable.
 */
package com.zallatix.live.dto

data class Balance(
    val balanceDiamond: Double?,
    val balanceCoin: Long?,
    val uid: Long?
)
