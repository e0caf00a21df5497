/*
 * Immutable value of four nullable strings: a country's URL, code, name and currency.
 */
package com.zallatix.live.dto

data class CountryChargeItem(
        val countryUrl: String?,
        val countryCode: String?,
        val countryName: String?,
        val currency: String?
)
