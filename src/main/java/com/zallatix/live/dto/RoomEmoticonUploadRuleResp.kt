/*
 * Pairs a room level with an upload count, both nullable.
 */
package com.zallatix.live.dto

data class RoomEmoticonUploadRuleResp(
    val roomLevel: Int?,
    val uploadCount: Int?,
)
