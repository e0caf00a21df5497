/*
 * Holds a user's country code and a country URL, either possibly null.
 */
package com.zallatix.live.dto

data class UserLastChargeItem(
    val countryUrl: String?,
    val countryCode: String?,
)
