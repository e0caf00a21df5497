/*
 * Carries one room admin entry, identified only by a nullable uid.
 */
package com.zallatix.live.dto

data class SocketRoomAdminListBean(
    val uid: Long?
)
