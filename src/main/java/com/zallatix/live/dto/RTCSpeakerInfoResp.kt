package com.zallatix.live.dto

/**
 * 语音信息响应
 */
data class RTCSpeakerInfoResp(
    val position: Int,
    val volume: Int,
)
