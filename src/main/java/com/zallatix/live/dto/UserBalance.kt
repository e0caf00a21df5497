/*
 * Carries a user's coin balance as one nullable Long value.
 */
package com.zallatix.live.dto

data class UserBalance(
    val balanceCoin: Long?
)
