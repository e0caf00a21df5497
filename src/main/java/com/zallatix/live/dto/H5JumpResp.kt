package com.zallatix.live.dto

/**
 * H5跳转实体类
 */
data class H5JumpResp(
    val roomId: String?,
)
