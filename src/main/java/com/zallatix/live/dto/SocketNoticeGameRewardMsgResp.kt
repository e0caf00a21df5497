/*
 * Wraps reward data with a room id typed as Long, while the other wrappers use String.
 */
package com.zallatix.live.dto

data class SocketNoticeGameRewardMsgResp(val roomId: Long?, val data: SocketNoticeGameRewardMsgData?)
