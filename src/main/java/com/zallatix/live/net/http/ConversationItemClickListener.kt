package com.zallatix.live.net.http

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupView

/**
 * A conversation tapped in the room's chat popup (classId 23): the popup turns to that chat's
 * messages, marked read.
 */
class ConversationItemClickListener(
    private val view: AudioRoomChatPopupView,
    private val classId: Int,
) : BaseQuickAdapter.OnItemClickListener<ChatListModel> {
    override fun onClick(adapter: BaseQuickAdapter<ChatListModel, *>, v: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        val binding = view.binding ?: return
        view.targetUserId = item.userId
        view.targetName = item.name
        view.targetAvatar = item.avatar
        view.targetChatId = item.chatId
        view.targetChatType = item.chatType
        binding.layoutConversation.visibility = View.GONE
        binding.layoutDetail.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.ivChat.visibility = View.VISIBLE
        view.markConversationRead(item.unreadCount, item.userId)
        view.fetchMessageList()
    }
}
