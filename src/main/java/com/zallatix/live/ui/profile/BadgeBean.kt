/*
 * Holds one badge's display name and picture location, either of which may be null.
 */
package com.zallatix.live.ui.profile

data class BadgeBean(
    val name: String?,
    val pic: String?,
)
