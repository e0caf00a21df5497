package com.zallatix.live.dto

/**
 * GiftMenuList
 * @param version 版本号
 * @param list 礼物列表
 */
data class GiftMenuList(
    val version: String,
    var list: MutableList<GiftMenuEntity>? = null,
)
