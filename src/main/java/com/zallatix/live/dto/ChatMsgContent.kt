/*
 * Carries a chat message body, with fields for text, images, a gift or a room. The gift and room
 * fields are nullable. Only the room fields, sender and receiver default to null, so every other
 * field must be passed to the constructor.
 */
package com.zallatix.live.dto

data class ChatMsgContent(
    val text: String?,
    val image_format: Int,
    val image_info_array: List<ImageInfo>,
    val uuid: String,

    // 礼物聊天内容
    val gift_id : Int?,
    val gift_name: String?,
    val gift_url: String?,
    val gift_num: Int?,
    val coin: Long?,

    // 房间聊天内容
    val room_id : Long? = null,
    val room_title: String? = null,
    val room_avatar: String? = null,
    val record_id : Long? = null,

    val sender : CpChatUser? = null,
    val receiver : CpChatUser? = null
)
