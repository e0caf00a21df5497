/*
 * Payload of one chat message, merging text, image, gift, coin, room and user fields.
 */
package com.zallatix.live.dto

/**
 * Gift fields lack defaults, so constructors must pass them.
 */
data class MsgContent(
    val text: String? = null,
    val image_format: Int? = null,
    val image_info_array: List<ImageInfo>? = null,
    val uuid: String? = null,
    val gift_id: Int?,
    val gift_name: String?,
    val gift_url: String?,
    val gift_num: Int?,
    val coin: Long? = null,
    val room_id: Long? = null,
    val room_title: String? = null,
    val room_avatar: String? = null,
    val record_id: Long? = null,
    val sender: CpChatUser? = null,
    val receiver: CpChatUser? = null
)
