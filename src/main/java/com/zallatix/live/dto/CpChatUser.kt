/*
 * Chat user fields, all nullable and defaulting to null, so any may be omitted.
 */
package com.zallatix.live.dto

data class CpChatUser(
    val uid: Long? = null,
    val userNo: Long? = null,
    val nickname: String? = null,
    val avatar: String? = null
)
