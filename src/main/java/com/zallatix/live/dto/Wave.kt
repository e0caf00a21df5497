package com.zallatix.live.dto

/**
 * 用户波浪
 */
data class Wave(
    val vipLevel: Int,
    val url: String
)
