/*
 * Describes one banner: image url plus nullable jump target and type.
 */
package com.zallatix.live.dto

data class BannerBean(
    val url: String?,
    val jumpUri: String?,
    val jumpType: Int?
)
