package com.zallatix.live.dto

/**
 * 跳转去向实体类
 */
data class GoToResp(
    val pageName: String?,

    val uid: Long?,

    val roomId: String?,
)
