package com.zallatix.live.net.http

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.dto.ReportChatMsgReceivedResp
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.manager.UserManager
import com.zallatix.live.ui.chat.adapter.PrivateChatListAdapter
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupView
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupViewLambda9
import com.zallatix.live.ui.chatroom.views.requestGiftTargetUser
import kotlinx.coroutines.launch

/**
 * A conversation tapped in the room's chat popup (classId 23): the popup turns to that chat's
 * messages (a message list of its own for that peer), its receipt reported, with the peer as gift target.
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
        view.messageAdapter = PrivateChatListAdapter(binding.root.context, UserManager.avatar, UserManager.nickname, item.avatar, item.name,
            AudioRoomChatPopupViewLambda9(view, 1), AudioRoomChatPopupViewLambda9(view, 2))
        binding.rvMessage.adapter = view.messageAdapter
        binding.layoutConversation.visibility = View.GONE
        binding.layoutDetail.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.ivChat.visibility = View.VISIBLE
        // Receipt of the newest message is reported, as the chat tab does; the reply's unread count
        // is written back to the row.
        IMSocketClient.reportChatMsgReceived(item.chatId, item.msgSeq) { resp ->
            AudioRoomChatPopupViewLambda9(view, 0)(AppJsonTools.parseJson(ReportChatMsgReceivedResp::class.java, resp?.toString()))
        }
        view.fetchMessageList()
        // The peer becomes the gift target once their profile is read.
        item.userId.toLongOrNull()?.let { uid -> view.hostActivity?.lifecycleScope?.launch { view.requestGiftTargetUser(uid) } }
    }
}
