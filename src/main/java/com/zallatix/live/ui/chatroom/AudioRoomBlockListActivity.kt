/*
 * Shows one room's kick-out list or chat-ban list, picked by an intent extra, and lets the user
 * remove people from it. Loading takes two steps. fetchBlockList sends a "roomBlackList" request
 * over the room websocket, and the rows arrive later as an EBRoomBlockList EventBus event that
 * renderBlockList turns into RoomBlockUser entries. blockItems holds the current rows, and
 * refreshList copies them into the adapter and switches between the list and the empty view. Each
 * row's remove button calls removeKickOut, and pendingRemove stops the same uid being removed
 * twice at once.
 */
package com.zallatix.live.ui.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomBlockListBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemCommonUserBinding
import com.zallatix.live.common.events.EBRoomBlockList
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.RoomBlockListResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.SendCallback
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpJsonParam
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.toAwait
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method

class AudioRoomBlockListActivity : BaseActivity(), CommonTitleView.TitleViewListener {
    val vb by lazy { ActivityAudioRoomBlockListBinding.inflate(layoutInflater) }
    /**
     * The adapter calls removeKickOut for both list types; that method branches on listType
     * itself.
     */
    private val adapter = RoomBlockAdapter(::removeKickOut)
    val blockItems = mutableListOf<RoomBlockUser>()
    /**
     * Holds the uids whose removal is in flight. On the REST route the finally block in
     * removeKickOut clears each uid again.
     */
    val pendingRemove = mutableSetOf<Long>()
    /**
     * Defaults to kick-out (1) until initParams reads the extra, and stays at 1 when the extra is
     * absent.
     */
    private var listType: Int = BLACK_TYPE_KICK_OUT

    override fun initParams() {
        listType = intent.getIntExtra(EXTRA_LIST_TYPE, BLACK_TYPE_KICK_OUT)
    }

    override fun initViews() {
        setContentView(vb.root)

        // Registered before fetchBlockList sends its request, so the EBRoomBlockList reply has a
        // subscriber when it arrives.
        EventBus.getDefault().register(this)

        vb.vTitle.setTransparent()
        vb.vTitle.setTitle(
            if (listType == BLACK_TYPE_BLOCK_SPEAK) {
                getString(R.string.ban_messages_list)
            } else {
                getString(R.string.kick_out_list)
            }
        )
        vb.vTitle.setListener(this)

        // The whole list comes in one response, so only pull-to-refresh is enabled.
        vb.rslMain.setEnableLoadMore(false)
        vb.viewEmpty.setMessage(getString(R.string.no_data_yet))
        vb.rvBlockList.layoutManager = LinearLayoutManager(this)
        vb.rvBlockList.adapter = adapter

        // Each pull resends the socket request; renderBlockList or the socket onError callback
        // stops the spinner.
        vb.rslMain.setOnRefreshListener(OnRefreshListener { fetchBlockList() })

        fetchBlockList()
    }

    override fun onBackClick(v: View) = finish()

    fun fetchBlockList() {
        // With no room there is nothing to ask for, so the list is emptied and the refresh ends as
        // failed without sending anything.
        if (RoomDataManager.roomId.isBlank()) {
            blockItems.clear()
            refreshList()
            vb.rslMain.finishRefresh(0, false, null)
            return
        }

        val socketCallback = object : AppWebsocketClient.SocketSendCallback() {
            // Rows are not read here; they come through onRoomBlockList.
            override fun onSuccess(data: String) {
            }

            override fun onError(code: Int, message: String) {
                vb.rslMain.finishRefresh(0, false, null)
            }
        }
        AppWebsocketClient.send(
            BaseSocketReq(
                "roomBlackList",
                mutableMapOf<String, Any?>(
                    "roomId" to RoomDataManager.roomId
                ).apply { this["blackType"] = listType }),
            socketCallback
        )
    }

    /**
     * Runs on the main thread because renderBlockList changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBlockList(event: EBRoomBlockList) {
        renderBlockList(event.data)
    }

    fun refreshList() {
        // currentItems is blockItems itself, not a copy. Clearing adapter.items is safe because
        // the adapter keeps its own list.
        val currentItems = blockItems
        adapter.items.clear()
        adapter.items.addAll(currentItems)
        adapter.notifyDataSetChanged()

        val isEmpty = currentItems.isEmpty()
        vb.rvBlockList.isGone = isEmpty
        vb.viewEmpty.isVisible = isEmpty
    }

    fun renderBlockList(resp: RoomBlockListResp) {
        val respType = resp.blackType
        // Drops replies meant for the other list type but accepts a reply with no blackType. For
        // example, on the ban list (3) a reply with blackType 1 is ignored and one with null is
        // rendered.
        if (respType != null && respType != listType) return
        blockItems.clear()
        // A null list gives no rows, and a null uid or userId becomes 0. For example, userId 42 is
        // shown as displayId "42".
        blockItems.addAll(resp.list.orEmpty().map { item ->
            RoomBlockUser(
                uid = item.uid ?: 0L,
                name = item.nickname.orEmpty(),
                avatarUrl = item.avatar,
                displayId = (item.userId ?: 0L).toString()
            )
        })
        refreshList()
        vb.rslMain.finishRefresh(0, true, null)
    }

    private fun removeKickOut(user: RoomBlockUser) {
        // add returns false when the uid is already pending, so a second tap during a removal does
        // nothing.
        if (!pendingRemove.add(user.uid)) return
        // The ban list lifts the chat ban on the room socket (isMute true is sent as 0); its
        // SendCallback ends the removal. The kick-out list removes through the REST route below.
        if (listType == BLACK_TYPE_BLOCK_SPEAK) {
            loadingDialog.show()
            AppWebsocketClient.adminBanChat(RoomDataManager.roomId, user.uid.toString(), true, SendCallback(2, this, user))
            return
        }
        lifecycleScope.launch {
            try {
                loadingDialog.show()
                val param = RxHttpJsonParam(JsonParam("/api/roomMgr/removeKickOutUser", Method.POST))
                param.add("roomId", RoomDataManager.roomId)
                param.add("targetUid", user.uid.toString())
                val parser = ResponseParser<Any>(Any::class.java)
                // runCatching keeps request and parse errors inside the coroutine and turns them
                // into a toast with the error message.
                runCatching {
                    param.toAwait(parser).await()
                }.onSuccess {
                    // The row is removed locally instead of being fetched again.
                    blockItems.removeAll { it.uid == user.uid }
                    refreshList()
                    ToastTools.show(getString(R.string.operation_successful))
                }.onFailure {
                    ToastTools.show(it.message)
                }
            } finally {
                pendingRemove.remove(user.uid)
                loadingDialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the destroyed activity gets no more list events.
        EventBus.getDefault().unregister(this)
    }

    data class RoomBlockUser(
        val uid: Long,
        val name: String,
        val avatarUrl: String?,
        val displayId: String
    )

    /**
     * Shows only the rows that refreshList copies into items.
     */
    class RoomBlockAdapter(
        private val onRemove: (RoomBlockUser) -> Unit
    ) : RecyclerView.Adapter<RoomBlockAdapter.VH>() {
        val items = mutableListOf<RoomBlockUser>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding =
                ItemCommonUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val user = items[position]
            ImageTools.loadCircleImage(holder.binding.root.context, holder.binding.ivAvatar, user.avatarUrl)
            holder.binding.tvName.text = user.name
            holder.binding.tvId.text =
                holder.binding.root.context.getString(R.string.user_id_format, user.displayId)
            holder.binding.btnAction.setText(R.string.remove)
            // The listeners are set again on every bind, so a recycled holder acts on the user it
            // now shows.
            holder.binding.btnAction.setOnClickListener { onRemove(user) }
            holder.binding.ivAvatar.setOnClickListener { UserHomePageActivity.start(holder.binding.root.context, user.uid) }
        }

        class VH(
            val binding: ItemCommonUserBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val EXTRA_LIST_TYPE = "listType"
        /**
         * These values are sent as blackType and compared with the blackType in the reply.
         */
        private const val BLACK_TYPE_BLOCK_SPEAK = 3
        private const val BLACK_TYPE_KICK_OUT = 1
    }
}
