/*
 * Holds one chat message as an immutable value. Every property is nullable, so readers must handle
 * absent values, including the nested ChatMsgContent.
 */
package com.zallatix.live.dto

data class LatestMsg (
        val msg_type:Int?,
        val content_type:Int?,
        val msg_content: ChatMsgContent?,
        val msg_id:String?,
        val send_time:Long?,
        val msg_seq:Long?,
        val from_uid:Long?,
        val to_uid:Long?,
        val from_is_receive:Int?,
        val to_is_receive:Int?,
        val previous_msg_seq:Long?
)
