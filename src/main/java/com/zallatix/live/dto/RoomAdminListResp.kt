/*
 * Wraps a nullable list of SocketMemberBean entries as its only field.
 */
package com.zallatix.live.dto

data class RoomAdminListResp(
    val list: List<SocketMemberBean>?
)
