/*
 * Backs a bottom-sheet chat popup in the audio room with two pages: a conversation list and one
 * conversation's messages, chosen by whether targetUserId is empty. Conversations come from the
 * chat-list endpoint in "newer" or "older" direction, are saved through ConversationListHelper and
 * drawn newest first. Messages are merged by msgId into messageAdapter, saved on the IO dispatcher
 * and trimmed to the newest hundred stored rows per conversation. IM socket pushes either refresh
 * the list or start syncNewerMessages, which folds overlapping requests into one follow-up.
 * dismiss drops the listeners and resets most fields, so the target and binding must be set again
 * before reuse.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomChatPopupBinding
import com.zallatix.live.common.events.EBUpdateChatUnread
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseIMReq
import com.zallatix.live.dto.ChatListResp
import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.dto.GiftInfo
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.dto.IMChatMsgNotifyData
import com.zallatix.live.dto.SendGiftReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMSocketClientListener
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chat.PrivateChatMessageHelper
import com.zallatix.live.ui.chat.adapter.PrivateChatListAdapter
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.adapter.RoomChatConversationAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.internal.toLongOrDefault
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class AudioRoomChatPopupView : IMSocketClientListener, GiftMenuPopupViewListener {
    var binding: DialogAudioRoomChatPopupBinding? = null
    var conversationAdapter: RoomChatConversationAdapter? = null
    var dialog: BottomMenu? = null
    var giftMenuPopupView: GiftMenuPopupView? = null
    var giftTargetUser: SendGiftTargetUserBean? = null
    /**
     * Set back to true whenever the popup leaves a conversation or is dismissed.
     */
    var hasMoreOlder: Boolean = true
    /**
     * Raised when a sync is requested while another runs; the finally block of syncNewerMessages
     * consumes it and starts exactly one follow-up sync.
     */
    var hasPendingNewerSync: Boolean = false
    var hostActivity: AudioRoomActivity? = null
    var isConversationListenerBound: Boolean = false
    var isGiftEnabled: Boolean = false
    var isLoadingMoreConversation: Boolean = false
    var isLoadingOlderMessage: Boolean = false
    var isSyncingMessage: Boolean = false
    var messageAdapter: PrivateChatListAdapter? = null
    var originalChatInputBottomMargin: Int? = null
    /**
     * Sent as since_fresh_code by requestRemoteConversations; reset to 0 on dismiss but kept when
     * returning to the conversation page.
     */
    var sinceFreshCode: Long = 0L
    var targetAvatar: String = ""
    var targetChatId: String = ""
    /**
     * 1 is the reset value; type 100 makes sendMessage return without sending.
     */
    var targetChatType: Int = 1
    var targetName: String = ""
    /**
     * Empty means the conversation page is showing. Requests parse it to Long, and a non-numeric
     * or non-positive value counts as no target.
     */
    var targetUserId: String = ""

    /**
     * Suspends until the delete finishes on IO, and uses targetUserId as read at call time.
     */
    suspend fun clearLocalMessages() {
        withContext(Dispatchers.IO) {
            PrivateChatMessageHelper.clearMessages(targetUserId)
        }
    }

    /** Appends the incoming messages that are not yet present, keyed by msgId. */
    fun mergeMessageDedupByMsgId(
        current: List<PrivateChatItem>,
        incoming: List<PrivateChatItem>
    ): List<PrivateChatItem> {
        // An empty incoming list returns the same current instance, not a copy.
        if (incoming.isEmpty()) return current
        // knownIds.add is false for ids already in current and for repeats inside incoming, so the
        // first copy wins and empty ids are never appended. Example: current [a, b], incoming [b,
        // c, c, ""] gives [a, b, c].
        val knownIds = current.map { it.msgId }.toHashSet()
        val merged = current.toMutableList()
        for (item in incoming) {
            if (item.msgId.isNotEmpty() && knownIds.add(item.msgId)) {
                merged.add(item)
            }
        }
        return merged
    }

    /**
     * The parameter shadows the field, so callers choose the paging point; any request failure is
     * absorbed by runCatching and leaves the UI unchanged.
     */
    suspend fun requestMoreConversationsFromApi(sinceFreshCode: Long, current: List<ChatListModel>) {
        val result = runCatching {
            RxHttp.postJson(ApiUrl.getRealApiUrl("/v1/getChatList"))
                .add("since_fresh_code", sinceFreshCode)
                .add("direction", "older")
                .addHeader(AuthManager.getAccessToken())
                .toAwaitResponse<ChatListResp?>()
                .await()
        }
        result.onSuccess { resp ->
            val conversations = resp?.chat_list.orEmpty().mapNotNull { ConversationListHelper.mapConversation(it) }
            if (conversations.isNotEmpty()) {
                val merged = ConversationListHelper.mergeConversations(current, conversations)
                // The list is redrawn only when the merged result's length differs from current.
                if (merged.size != current.size) {
                    renderConversations(merged)
                }
                // Saves the fetched page itself, not the merged list.
                withContext(Dispatchers.IO) {
                    ConversationListHelper.saveConversations(conversations)
                }
            }
        }
    }

    /**
     * Pages newer conversations from the sinceFreshCode field; a failed request returns before the
     * cache or UI is touched.
     */
    suspend fun requestRemoteConversations() {
        val result = runCatching {
            RxHttp.postJson(ApiUrl.getRealApiUrl("/v1/getChatList"))
                .add("since_fresh_code", sinceFreshCode)
                .add("direction", "newer")
                .addHeader(AuthManager.getAccessToken())
                .toAwaitResponse<ChatListResp?>()
                .await()
        }
        if (result.isFailure) return
        // A successful but null response clears nothing, saves an empty list and still redraws
        // from the local cache.
        val resp = result.getOrNull()
        // The server may ask the client to drop its cached conversations first
        if (resp?.clear_local == true) {
            withContext(Dispatchers.IO) {
                ConversationListHelper.clearLocalConversations()
            }
        }
        val conversations = resp?.chat_list.orEmpty().mapNotNull { ConversationListHelper.mapConversation(it) }
        withContext(Dispatchers.IO) {
            ConversationListHelper.saveConversations(conversations)
        }
        // The list is drawn from the local store after saving, so it shows cached rows plus the
        // newly saved ones rather than only the response.
        renderConversations(ConversationListHelper.loadLocalConversations(null))
    }

    fun saveMessagesToDb(messages: List<PrivateChatItem>) {
        if (messages.isEmpty()) return
        // Captured before launching so that switching conversation meanwhile cannot redirect the
        // save and trim.
        val userId = targetUserId
        hostActivity?.lifecycleScope?.launch(Dispatchers.IO) {
            PrivateChatMessageHelper.saveMessages(messages, userId)
            // Trimming runs after the save in the same coroutine, so the new rows count towards
            // the limit.
            trimConversationMessagesFor(userId)
        }
    }

    /** Server pages (fetch and older pages) are saved as they came, then trimmed. */
    @JvmName("saveChatMessagesToDb")
    fun saveMessagesToDb(messages: List<ChatMessage>) {
        if (messages.isEmpty()) return
        val userId = targetUserId
        hostActivity?.lifecycleScope?.launch(Dispatchers.IO) {
            // This helper takes no user id; only the trim uses the captured one.
            ConversationListHelper.saveMessages(messages)
            trimConversationMessagesFor(userId)
        }
    }

    /**
     * runBlocking blocks the calling thread until the query returns.
     */
    fun queryConversationRows(myUserId: Long, targetId: Long) = runBlocking {
        PrivateChatMessageHelper.queryRows(myUserId, targetId)
    }

    /** Keeps only the newest 100 locally stored messages of the current conversation. */
    fun trimConversationMessages() = trimConversationMessagesFor(targetUserId)

    private fun trimConversationMessagesFor(userId: String) {
        // A non-numeric target id or a missing login id becomes 0, and the method returns without
        // deleting.
        val targetId = userId.toLongOrDefault(0L)
        val myUserId = AuthManager.getLongUserId() ?: 0L
        if (targetId <= 0L || myUserId <= 0L) return
        val rows = queryConversationRows(myUserId, targetId)
        if (rows.size > MAX_LOCAL_MESSAGES) {
            // Drops the first rows.size minus 100 entries of the query result; 130 rows means the
            // first 30 go, so which messages are removed depends on the order queryRows returns.
            val toDelete = rows.take(max(rows.size - MAX_LOCAL_MESSAGES, 0))
            if (toDelete.isNotEmpty()) {
                runBlocking { PrivateChatMessageHelper.deleteRows(toDelete) }
            }
        }
    }

    /**
     * Target fields are copied first so the IO write keeps this conversation's values even if the
     * target changes before it runs.
     */
    fun updateConversationUnreadCount(unreadCount: Int) {
        val userId = targetUserId
        val chatId = targetChatId
        val chatType = targetChatType
        val name = targetName
        val avatar = targetAvatar
        if (userId.isEmpty()) return
        hostActivity?.lifecycleScope?.launch(Dispatchers.IO) {
            ConversationListHelper.updateUnreadCount(userId, unreadCount, chatId, chatType, name, avatar)
        }
    }

    /**
     * Closes the dialog, stops socket and EventBus delivery, releases the gift menu and resets
     * target and paging state; conversationAdapter, originalChatInputBottomMargin and sendingGift
     * keep their values.
     */
    fun dismiss() {
        dialog?.dismiss()
        IMSocketClient.listeners.remove(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        dialog = null
        binding = null
        hostActivity = null
        messageAdapter = null
        giftMenuPopupView?.release()
        giftMenuPopupView = null
        giftTargetUser = null
        isGiftEnabled = false
        isConversationListenerBound = false
        targetUserId = ""
        targetAvatar = ""
        targetName = ""
        targetChatId = ""
        targetChatType = 1
        isLoadingOlderMessage = false
        hasMoreOlder = true
        isSyncingMessage = false
        hasPendingNewerSync = false
        isLoadingMoreConversation = false
        sinceFreshCode = 0L
    }

    fun fetchMessageList() {
        // Returns silently when the popup is not bound or no conversation is open, and hands the
        // captured binding to the suspend overload.
        val hostActivity = hostActivity ?: return
        val binding = binding ?: return
        if (targetUserId.isEmpty()) return
        // Cached history first, then what the server holds after the newest cached sequence.
        hostActivity.lifecycleScope.launch { fetchMessageList(binding) }
    }

    /**
     * The write runs on IO, then the list is reloaded and redrawn back in the lifecycle scope's
     * main context.
     */
    fun markConversationRead(unreadCount: Int, userId: String) {
        if (userId.isEmpty()) return
        hostActivity?.lifecycleScope?.launch {
            withContext(Dispatchers.IO) {
                markUnreadInDb(userId, unreadCount)
            }
            renderConversations(ConversationListHelper.loadLocalConversations(null))
        }
    }

    override fun onAddNewMessage(data: IMChatMsgNotifyData) {
        val hostActivity = hostActivity ?: return
        // The targetUserId check, the sync flags and the redraws then run on the UI thread. The
        // pushed data is not read.
        hostActivity.runOnUiThread {
            if (targetUserId.isEmpty()) {
                hostActivity.lifecycleScope.launch { requestRemoteConversations() }
            } else {
                // 0 is passed here; only the coalesced follow-up uses the last loaded msgId.
                syncNewerMessages(0L)
            }
        }
    }

    override fun onSendGift(item: GiftMenuItem, count: Int, targetUids: List<Any?>?) {
        val hostActivity = hostActivity ?: return
        // The first target is used only if it is a Long, otherwise giftTargetUser's uid; with
        // neither, nothing is sent. Example: [123L] sends to 123, ["123"] falls back to
        // giftTargetUser.
        val targetUid = targetUids?.firstOrNull() as? Long ?: giftTargetUser?.uid ?: return
        // The chat type is fixed at 1 here, whatever targetChatType holds.
        val req = SendGiftReq(
            targetChatId,
            1,
            targetUid,
            GiftInfo(item.giftId, count, item.giftName, item.giftUrl)
        )
        IMSocketClient.send(BaseIMReq("sendGift", req), SendGiftSocketCallback(hostActivity, this), true)
    }

    fun renderConversations(list: List<ChatListModel>) {
        val binding = binding ?: return
        // Newest first by sendTime; the empty view follows the sorted list's size.
        val sorted = list.sortedByDescending { it.sendTime }
        binding.viewConversationEmpty.visibility = if (sorted.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        conversationAdapter?.submitList(sorted)
    }

    fun scrollToBottom(smooth: Boolean) {
        val binding = binding ?: return
        // An empty or missing adapter gives -1, so there is nothing to scroll to.
        val lastIndex = (messageAdapter?.itemCount ?: 0) - 1
        if (lastIndex < 0) return
        if (smooth) {
            binding.rvMessage.smoothScrollToPosition(lastIndex)
        } else {
            binding.rvMessage.scrollToPosition(lastIndex)
        }
    }

    fun sendMessage() {
        val binding = binding ?: return
        // Chat type 100 does not accept typed messages
        if (targetChatType == 100) return
        // Input made only of whitespace counts as empty and shows the prompt toast.
        val content = binding.etChatInput.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) {
            ToastTools.show(binding.root.context.getString(R.string.pls_input))
            return
        }
        val targetId = targetUserId.toLongOrDefault(0L)
        // With no usable target the method returns and the typed text stays in the box.
        if (targetId <= 0L) return
        // Neither result is handled here, and the input is cleared as soon as the send is
        // requested, before any reply.
        IMSocketClient.sendChatMsg(targetId, targetChatId, targetChatType, content, object : IMSocketClient.SocketSendCallback() {
            override fun onSuccess(data: String) {}
            override fun onError(errCode: Int, errMsg: String?) {}
        })
        binding.etChatInput.setText("")
    }

    /**
     * Clearing targetUserId makes later socket pushes refresh the conversation list instead of
     * syncing messages; sinceFreshCode and the message adapter are left as they are.
     */
    fun showConversationPage() {
        val binding = binding ?: return
        binding.layoutConversation.visibility = android.view.View.VISIBLE
        binding.layoutDetail.visibility = android.view.View.GONE
        binding.ivChat.visibility = android.view.View.GONE
        binding.ivClose.visibility = android.view.View.VISIBLE
        binding.ivBack.visibility = android.view.View.GONE
        dialog?.setCancelable(true)
        targetUserId = ""
        targetAvatar = ""
        targetName = ""
        targetChatId = ""
        targetChatType = 1
        hasMoreOlder = true
        isLoadingOlderMessage = false
        isSyncingMessage = false
        hasPendingNewerSync = false
        giftTargetUser = null
        updateGiftButtonState(false)
        binding.etChatInput.setText("")
    }

    fun showGiftPopup() {
        // Does nothing unless gifts are enabled and a target user is set; the menu is created once
        // and reused until dismiss releases it.
        if (!isGiftEnabled) return
        val hostActivity = hostActivity ?: return
        val targetUser = giftTargetUser ?: return
        if (giftMenuPopupView == null) {
            giftMenuPopupView = GiftMenuPopupView().also { it.listener = this }
        }
        giftMenuPopupView?.show(hostActivity, targetUser)
    }

    fun syncNewerMessages(fromMsgId: Long) {
        val hostActivity = hostActivity ?: return
        val targetId = targetUserId.toLongOrDefault(0L)
        if (targetId <= 0L) return
        // Coalesce requests that arrive while a sync is already running
        if (isSyncingMessage) {
            hasPendingNewerSync = true
            return
        }
        isSyncingMessage = true
        hostActivity.lifecycleScope.launch {
            // finally clears the flag even when the fetch throws, so a failed sync cannot block
            // later ones.
            try {
                val newer = PrivateChatMessageHelper.fetchNewerMessages(targetId, fromMsgId)
                // With no adapter the merge starts from an empty list and submitList is skipped.
                val merged = mergeMessageDedupByMsgId(messageAdapter?.items.orEmpty(), newer)
                messageAdapter?.submitList(merged)
                saveMessagesToDb(newer)
                scrollToBottom(true)
            } finally {
                isSyncingMessage = false
                if (hasPendingNewerSync) {
                    hasPendingNewerSync = false
                    // The follow-up resumes from the last shown item's msgId; an empty or
                    // non-numeric id becomes 0.
                    syncNewerMessages(messageAdapter?.items?.lastOrNull()?.msgId?.toLongOrDefault(0L) ?: 0L)
                }
            }
        }
    }

    /**
     * Delivered on the main thread only while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateChatUnreadEv(event: EBUpdateChatUnread) {
        markConversationRead(event.unreadCount, event.userId)
    }

    fun updateGiftButtonState(isGiftEnabled: Boolean) {
        // Stored before the binding check, so showGiftPopup sees the latest value even when no
        // view is bound; a disabled button is drawn at half opacity.
        this.isGiftEnabled = isGiftEnabled
        val binding = binding ?: return
        binding.ivGift.isEnabled = isGiftEnabled
        binding.ivGift.alpha = if (isGiftEnabled) 1.0f else 0.5f
    }

    /** The gift send state; SendGiftSocketCallback clears it when the send is answered. */
    var sendingGift: Boolean = false

    fun setGiftSending(sending: Boolean) {
        sendingGift = sending
    }

    /** The gift menu's coin balance, after refreshGiftBalance. */
    fun bindGiftSection() {
        // Does nothing before showGiftPopup has created the menu or after dismiss releases it.
        giftMenuPopupView?.bindBalance(BalanceManager.balanceCoin)
    }

    companion object {
        /**
         * Per-conversation cap on stored message rows used by the trim after each save.
         */
        private const val MAX_LOCAL_MESSAGES = 100
    }
}
