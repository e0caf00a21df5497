/*
 * Immutable single-field data class holding remainSec as a nullable Int that may be absent.
 */
package com.zallatix.live.dto

data class ShareRoomToFriendResp(
    val remainSec: Int?
)
