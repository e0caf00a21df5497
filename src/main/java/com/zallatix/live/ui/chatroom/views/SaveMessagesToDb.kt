/*
 * Saves each message in list order under the view's targetChatId, then trims once; an empty list
 * only trims.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.dto.LatestMsg
import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun saveMessagesAndTrim(view: AudioRoomChatPopupView, messages: List<LatestMsg>){
    messages.forEach { ConversationListHelper.saveLatestMessage(it, view.targetChatId) }
    view.trimConversationMessages()
}
