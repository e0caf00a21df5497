/*
 * Holds uid, nick and avatar; all are nullable, so absent values stay null.
 */
package com.zallatix.live.dto

data class PeerUser(
    val uid: Long?,
    val nick: String?,
    val avatar: String?,
)
