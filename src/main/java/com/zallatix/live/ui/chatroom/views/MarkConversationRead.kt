package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.manager.MessageCountManager
import com.zallatix.live.ui.chat.ConversationListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun markUnreadInDb(userId: String, unreadCount: Int) {
    val conversation = ConversationListHelper.findConversationRow(userId) ?: return
    // Writes only when the stored count differs; a missing row makes this a no-op.
    if (conversation.unreadCount != unreadCount) {
        conversation.unreadCount = unreadCount
        ConversationListHelper.update(conversation)
    }
}

/**
 * 将指定会话行的未读数同步为 [unreadCount]，列表有变化时重新渲染，
 * 随后在 IO 线程写库，并刷新消息总数。
 */
internal suspend fun AudioRoomChatPopupView.markConversationRead(accountStr: String, unreadCount: Int) {
    val list = conversationAdapter?.items ?: emptyList()
    val updated = list.map { row ->
        if (row.userId != accountStr) return@map row
        if (row.unreadCount != unreadCount) row.copy(unreadCount = unreadCount) else row
    }
    if (updated != list) {
        renderConversations(updated)
    }
    // The IO switch keeps the DB write off the caller's thread; the function resumes only after
    // the write completes.
    withContext(Dispatchers.IO) {
        markUnreadInDb(accountStr, unreadCount)
    }
    // The count refresh is launched rather than awaited, and it is skipped when there is no host
    // activity.
    hostActivity?.lifecycleScope?.launch {
        MessageCountManager.refreshCount()
    }
}
