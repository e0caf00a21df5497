package com.zallatix.live.dto

/**
 * Every field is nullable, so callers must null-check members and uids before use.
 */
data class SocketNoticeCpDivorceData(
    val member1: SocketNoticeCpDivorceUser?,
    val member2: SocketNoticeCpDivorceUser?,
    val senderUid: Long?,    // Aquel que envió el comando de divorcio.
    val receiverUid: Long?,  // Aquel que recibió el comando de divorcio.
    val timestamp: Long?
)
