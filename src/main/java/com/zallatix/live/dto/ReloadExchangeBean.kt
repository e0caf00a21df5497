/*
 * Bundles nullable ExChangeItem entries with a nullable Balance in one value.
 */
package com.zallatix.live.dto

data class ReloadExchangeBean(
    val list: List<ExChangeItem>?,
    val balance: Balance?
)
