/*
 * One country filter entry; a null code marks the "hot" entry.
 */
package com.zallatix.live.ui.home.adapter

data class CountryFilterItem(
    val code: String?,
    val name: String,
    val icon: String?,
)
