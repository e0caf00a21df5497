/*
 * Wraps a String room id together with nullable sender and receiver data.
 */
package com.zallatix.live.dto

data class SocketNoticeCpSuccessResp(val roomId: String?, val data: SocketNoticeCpSuccessData?)
