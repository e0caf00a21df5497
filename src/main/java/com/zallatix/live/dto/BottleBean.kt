/*
 * Record keyed by a required Long id; every other field is nullable, including the Int-typed
 * contentType, status and isAnonymous values.
 */
package com.zallatix.live.dto

data class BottleBean(
    val id: Long,
    val uid: Long?,
    val content: String?,
    val contentType: Int?,
    val mediaUrl: String?,
    val status: Int?,
    val reason: String?,
    val deviceInfo: String?,
    val pickUid: Long?,
    val createTime: Long?,
    val updateTime: Long?,
    val isAnonymous: Int?
)
