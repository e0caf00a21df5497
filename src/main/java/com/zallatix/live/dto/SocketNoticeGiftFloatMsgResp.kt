/*
 * Gift float socket notice with a nullable room ID and nullable float data.
 */
package com.zallatix.live.dto

data class SocketNoticeGiftFloatMsgResp(
    val roomId: String?, //  房间ID
    val data: SocketNoticeGiftFloatMsgData?
)
