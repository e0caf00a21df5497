/*
 * Non-nullable request values: a room id, an isAll integer and a position string.
 */
package com.zallatix.live.dto

data class SocketUpdateMicReq(
    val roomId: String,
    val isAll: Int,
    val positionStr: String,
)
