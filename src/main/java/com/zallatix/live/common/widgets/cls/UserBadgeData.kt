package com.zallatix.live.common.widgets.cls

/**
 * A null level means no badge; each shown badge gets a copy holding one level.
 */
data class UserBadgeData(
    val vipLevel: Int? = null,
    val wealthLevel: Int? = null,
    val charmLevel: Int? = null,
    val gameLevel: Int? = null
)
