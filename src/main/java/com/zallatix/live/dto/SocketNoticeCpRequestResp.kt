package com.zallatix.live.dto

//Socket Cp Request Response
data class SocketNoticeCpRequestResp(
    val roomId: String?,
    val uid: Long?,
    val data: SocketNoticeCpRequestData?
)
