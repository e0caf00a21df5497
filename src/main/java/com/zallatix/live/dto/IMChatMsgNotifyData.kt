/*
 * Carries a mutable chat list and a new-message count, both nullable.
 */
package com.zallatix.live.dto

data  class IMChatMsgNotifyData(
    val chat_list :MutableList<ChatItem>?,
    val new_msg_num :Int?
)
