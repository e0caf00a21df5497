package com.zallatix.live.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeChatBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomeChatListBinding
import com.zallatix.live.common.events.EBUpdateChatUnread
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.ChatListResp
import com.zallatix.live.dto.IMChatMsgNotifyData
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.MessageCountManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.net.http.ApiChatUrl
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMSocketClientListener
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Chat tab: the signed-in user's conversations, newest first. Local rows show at once, newer ones
 * come from the IM server and from IM pushes, and scrolling to the end pages older ones (20 at a
 * time, local first).
 */
class HomeChatFragment : BaseFragment(), IMSocketClientListener {

    private var vb: FragmentHomeChatBinding? = null
    private val mAdapter = HomeChatListAdapter()

    /** Set by LoadMoreScrollListener before a page load starts; cleared when it ends. */
    var isLoadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentHomeChatBinding.inflate(inflater, container, false)
        return vb?.root
    }

    override fun initViews() {
        vb?.let { view ->
            view.tvTitle.text = getString(R.string.chat)
            // Official conversations come in the list itself, so the separate entry stays hidden.
            view.layoutOfficialEntry.hide()
            view.rslMain.setEnableLoadMore(false)
            view.rvMessage.layoutManager = LinearLayoutManager(requireContext())
            view.rvMessage.adapter = mAdapter
        }
    }

    override fun initActions() {
        vb?.rvMessage?.addOnScrollListener(LoadMoreScrollListener(this))
        vb?.rslMain?.setOnRefreshListener { layout ->
            lifecycleScope.launch {
                requestRemoteConversations(mAdapter.items.firstOrNull()?.freshCode ?: 0L)
                layout.finishRefresh()
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.items.getOrNull(position) ?: return@setOnItemClickListener
            // Reports the newest message as received; the reply's unread count is written back
            // to the row.
            IMSocketClient.reportChatMsgReceived(item.chatId, item.msgSeq) { resp ->
                val unreadCount = resp?.optInt("new_msg_num", item.unreadCount) ?: item.unreadCount
                if (item.userId.isNotEmpty()) {
                    lifecycleScope.launch { markConversationRead(item.userId, unreadCount) }
                }
            }
            ConversationListHelper.start(requireActivity(), item.name, item.userId, item.avatar, item.chatId, item.chatType)
        }
        IMSocketClient.listeners.add(this)
        EventBus.getDefault().register(this)
    }

    /** A conversation read in its open chat shows its new unread count here too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateChatUnreadEv(event: EBUpdateChatUnread) {
        lifecycleScope.launch { markConversationRead(event.userId, event.unreadCount) }
    }

    override fun fetchData() {
        lifecycleScope.launch {
            val localRows = ConversationListHelper.loadLocalConversations(null)
            renderConversations(localRows)
            // Newer conversations are asked for after the newest local one, or all of them when
            // nothing is stored.
            requestRemoteConversations(localRows.firstOrNull()?.freshCode ?: 0L)
        }
    }

    override fun onDestroyView() {
        IMSocketClient.listeners.remove(this)
        EventBus.getDefault().unregister(this)
        vb = null
        super.onDestroyView()
    }

    /**
     * Fetches the conversations changed after [sinceFreshCode], stores them and shows the first
     * local page again. A failed request leaves the list as it is.
     */
    suspend fun requestRemoteConversations(sinceFreshCode: Long) {
        val result = runCatching {
            RxHttp.postJson(ApiUrl.getRealApiUrl(ApiChatUrl.GET_CHAT_LIST))
                .add("since_fresh_code", sinceFreshCode)
                .add("direction", "newer")
                .addHeader(AuthManager.accessToken)
                .toAwaitResponse<ChatListResp?>()
                .await()
        }
        if (result.isFailure) return
        val resp = result.getOrNull()
        // The server may ask the client to drop its cached conversations first
        if (resp?.clear_local == true) {
            deleteCurrentUserConversations()
        }
        resp?.chat_list.orEmpty().mapNotNull { ConversationListHelper.mapConversation(it) }
            .insertRemoteConversations()
        renderConversations(ConversationListHelper.loadLocalConversations(null))
    }

    /**
     * Appends the next older page: stored rows first, else the IM server's page before the last
     * shown conversation.
     */
    suspend fun loadMoreConversations() {
        try {
            val currentItems = mAdapter.items
            val cursor = currentItems.lastOrNull()?.freshCode ?: 0L
            val local = ConversationListHelper.loadLocalConversations(cursor)
            if (local.isNotEmpty()) {
                renderConversations(ConversationListHelper.mergeConversations(currentItems, local))
                return
            }
            val resp = runCatching {
                RxHttp.postJson(ApiUrl.getRealApiUrl(ApiChatUrl.GET_CHAT_LIST))
                    .add("since_fresh_code", cursor)
                    .add("direction", "older")
                    .addHeader(AuthManager.accessToken)
                    .toAwaitResponse<ChatListResp?>()
                    .await()
            }.getOrNull()
            val older = resp?.chat_list.orEmpty().mapNotNull { ConversationListHelper.mapConversation(it) }
            if (older.isNotEmpty()) {
                renderConversations(ConversationListHelper.mergeConversations(currentItems, older))
                older.insertRemoteConversations()
            }
        } finally {
            // Reset in finally so a failure does not block later page loads.
            isLoadingMore = false
        }
    }

    /** Writes the unread count to the shown row and the stored row, then refreshes the badge. */
    suspend fun markConversationRead(userId: String, unreadCount: Int) {
        val list = mAdapter.items
        val updated = list.map { row ->
            if (row.userId == userId && row.unreadCount != unreadCount) row.copy(unreadCount = unreadCount) else row
        }
        if (updated != list) {
            renderConversations(updated)
        }
        ConversationListHelper.findConversationRow(userId)?.let { conversation ->
            if (conversation.unreadCount != unreadCount) {
                conversation.unreadCount = unreadCount
                ConversationListHelper.update(conversation)
            }
        }
        MessageCountManager.refreshCount()
    }

    /** IM push: the pushed conversations replace their rows (or are added) and are stored. */
    override fun onAddNewMessage(msgNotifyData: IMChatMsgNotifyData) {
        val activity = activity ?: return
        activity.runOnUiThread {
            if (vb == null) return@runOnUiThread
            val current = mAdapter.items
            val pushed = msgNotifyData.chat_list.orEmpty().mapNotNull { item ->
                val userId = item.peer_user?.uid?.toString().orEmpty()
                ConversationListHelper.mapSocketConversation(item, current.firstOrNull { it.userId == userId })
            }
            if (pushed.isEmpty()) return@runOnUiThread
            val pushedIds = pushed.map { it.userId }.toHashSet()
            renderConversations(
                ConversationListHelper.mergeConversations(current.filterNot { it.userId in pushedIds }, pushed)
            )
            msgNotifyData.new_msg_num?.let { MessageCountManager.updateCount(it) }
            lifecycleScope.launch { pushed.insertMappedConversations() }
        }
    }

    private fun renderConversations(list: List<ChatListModel>) {
        val view = vb ?: return
        // freshCode 降序
        val sorted = list.sortedWith(PrivateChatSortComparator(1))
        if (sorted.isEmpty()) view.llEmpty.show() else view.llEmpty.hide()
        mAdapter.submitList(sorted)
    }

    /** Rows of the chat tab (item_home_chat_list). */
    class HomeChatListAdapter : BaseQuickAdapter<ChatListModel, HomeChatListAdapter.VH>() {

        class VH(val binding: ItemHomeChatListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(ItemHomeChatListBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: ChatListModel?) {
            val itemData = item ?: return
            holder.binding.apply {
                ImageTools.loadCircleImage(root.context, ivAvatar, itemData.avatar)
                tvName.text = itemData.name
                tvDesc.text = itemData.desc
                tvTime.text = itemData.time
                val count = itemData.unreadCount
                // Zero or a negative count hides the badge.
                tvCount.text = "$count"
                if (count > 0) tvCount.show() else tvCount.hide()
            }
        }
    }
}
