/*
 * Carries isReseller as a nullable Int rather than a Boolean, and a nullable Long balance.
 */
package com.zallatix.live.dto

data class QueryIdentityResp(
    val isReseller: Int?,
    val balance: Long?
)
