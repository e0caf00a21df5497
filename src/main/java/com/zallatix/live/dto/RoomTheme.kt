/*
 * Describes one theme by id, name, picture URL and String status.
 */
package com.zallatix.live.dto

data class RoomTheme(
    val id: Int,
    val name: String,
    val picUrl: String,
    val status: String
)
