package com.zallatix.live.dto

// Data class para los datos de la solicitud CP.
data class SocketNoticeCpRequestData(
    val recordId: Long?,
    val sender: SocketNoticeCpUser?,
    val receiver: SocketNoticeCpUser?,
    val timestamp: Long?

)
