/*
 * Holds picUrl, name and receiveCount; every field is nullable.
 */
package com.zallatix.live.dto

data class ProfileBadgeBean(
    val picUrl: String?,
    val name: String?,
    val receiveCount: Int?
)
