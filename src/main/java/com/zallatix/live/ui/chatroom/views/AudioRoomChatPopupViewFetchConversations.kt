/*
 * Renders cached conversations first and stores the first row's freshCode in sinceFreshCode, or 0
 * when there are none, before requesting remote conversations.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

suspend fun fetchConversations(view: AudioRoomChatPopupView) {
  val localRows = ConversationListHelper.loadLocalConversations(null)
  if (localRows.isEmpty()) {
    view.sinceFreshCode = 0L
  } else {
    view.renderConversations(localRows)
    view.sinceFreshCode = localRows.first().freshCode
  }
  view.requestRemoteConversations()
}
