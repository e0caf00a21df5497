/*
 * Describes a chat room background by id and url; inUse and reviewing default to false.
 */
package com.zallatix.live.dto

import java.io.Serializable

data class ChatRoomBackgroundItem(
    val id: String,
    val url: String,
    val inUse: Boolean = false,
    val reviewing: Boolean = false,
) : Serializable
