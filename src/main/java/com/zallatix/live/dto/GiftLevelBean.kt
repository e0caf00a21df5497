/*
 * Describes one gift level with nullable image and SVGA URLs, and is Java-serializable.
 */
package com.zallatix.live.dto

import java.io.Serializable

data class GiftLevelBean(
    val level: Int,      // 等级
    val picUrl: String?, // 图片对应的url
    val vggUrl: String?  // svga地址
):Serializable
