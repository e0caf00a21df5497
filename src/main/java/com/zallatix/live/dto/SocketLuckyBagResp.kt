/*
 * Pairs an optional roomId with an optional SocketSendLuckyBagMsgNoticeData payload.
 */
package com.zallatix.live.dto

data class SocketLuckyBagResp(val roomId: String?, val data: SocketSendLuckyBagMsgNoticeData?)
