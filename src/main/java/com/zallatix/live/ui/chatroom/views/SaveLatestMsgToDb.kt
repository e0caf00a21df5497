/*
 * Saves one latest message under the given chat id, then trims the view's conversation messages,
 * strictly in that order.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.dto.LatestMsg
import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun saveLatestMsgAndTrim(
    view: AudioRoomChatPopupView,
    msg: LatestMsg,
    latestChatId: String,
){
    ConversationListHelper.saveLatestMessage(msg, latestChatId)
    view.trimConversationMessages()
}
