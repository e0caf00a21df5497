package com.zallatix.live.common.widgets.cls

/**
 * A null level means no badge; each shown badge gets a copy holding one level.
 */
data class UserBadgeData(
    val vipLevel: Int? = null,
    val wealthLevel: Int? = null,
    val charmLevel: Int? = null,
    val gameLevel: Int? = null
) {
    companion object {
        /** One badge of a kind, at the level written in [label] ("R3" is VIP 3). */
        fun vip(label: String) = UserBadgeData(vipLevel = label.level())
        fun wealth(label: String) = UserBadgeData(wealthLevel = label.level())
        fun charm(label: String) = UserBadgeData(charmLevel = label.level())
        fun game(label: String) = UserBadgeData(gameLevel = label.level())

        private fun String.level() = filter(Char::isDigit).toInt()
    }
}
