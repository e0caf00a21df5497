/*
 * Carries a Long id and a nullable country code; requests with equal fields compare equal.
 */
package com.zallatix.live.ui.home.room

data class PopularRoomRefreshRequest(
    val id: Long,
    val countryCode: String?
)
