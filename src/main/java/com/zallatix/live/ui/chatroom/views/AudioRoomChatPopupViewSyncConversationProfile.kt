package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

/** The open chat's conversation row takes the peer's current name and avatar (written back only when they differ). */
internal suspend fun AudioRoomChatPopupView.syncConversationProfileToDb(userId: String, name: String, avatar: String) {
    val existing = ConversationListHelper.findConversationRow(userId) ?: return
    if (existing.name == name && existing.avatar == avatar) return
    existing.name = name
    existing.avatar = avatar
    ConversationListHelper.update(existing)
}
