package com.zallatix.live.dto

/**
 * Datos de un usuario en el aviso de divorcio CP.
 */
data class SocketNoticeCpDivorceUser(
    val uid: Long?,
    val account: Long?,
    val sid: String?,
    val nick: String?,
    val avatar: String?
)
