/*
 * Groups the user's last top-up channel, product categories and country channels, each possibly
 * null.
 */
package com.zallatix.live.dto

data class TopUPListBean(
    val lastCountryTopUpChannel: UserLastChargeItem?,
    val categoryProduct: List<ChargeProdItem>?,
    val countryTopUpChannelList: List<CountryChargeItem>?
)
