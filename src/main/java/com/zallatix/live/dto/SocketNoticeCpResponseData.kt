package com.zallatix.live.dto

// Data class para los datos de la respuesta a la solicitud CP.
data class SocketNoticeCpResponseData(
    val recordId: Long?,
    val status: Int?,
    val content: String?,
    val timestamp: Long?
)
