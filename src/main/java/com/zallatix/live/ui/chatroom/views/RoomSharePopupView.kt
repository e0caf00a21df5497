/*
 * Builds and shows a bottom share sheet for the current audio room. Three of its buttons fetch
 * share text from the server and hand it to one named external app through a plain-text send
 * intent. A fourth opens a paged friends list whose rows can each send a room invitation. Rows
 * live in friendInvitationList, are copied into the adapter on each refresh, and page through
 * pull-to-refresh and load-more. After an invitation succeeds, the server's cooldown seconds go
 * onto that row, and one coroutine counts every row down while the friends dialog stays open;
 * dismiss() closes both dialogs and stops it.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.rxhttp.addQuery
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogFriendInvitationListBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomShareBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemFriendInvitationBinding
import com.zallatix.live.common.ReportService
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.FriendListBean
import com.zallatix.live.dto.FriendListData
import com.zallatix.live.dto.ShareRoomDataResp
import com.zallatix.live.dto.ShareRoomToFriendResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpNoBodyParam
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

class RoomSharePopupView {

    /**
     * The share sheet. It is set in show() and cleared by dismiss().
     */
    var dialog: BottomMenu? = null
    var binding: DialogRoomShareBinding? = null
    /**
     * While this is non-null, the cooldown loop keeps running. dismiss() nulls it, which ends the
     * loop on its next check.
     */
    private var friendInvitationDialog: BottomMenu? = null
    /**
     * Inflated once and reused across openings of the friends dialog, so its views survive between
     * openings.
     */
    private var friendInvitationBinding: DialogFriendInvitationListBinding? = null
    private var friendInvitationAdapter: FriendInvitationAdapter? = null
    /**
     * The list the ticker decrements. Because refreshFriendInvitationList copies references into
     * adapter.items, both lists hold the same FriendListData objects.
     */
    private val friendInvitationList: MutableList<FriendListData> = mutableListOf()
    /**
     * The last page that loaded successfully. fetchFriendList asks for this value plus one when
     * loading more.
     */
    private var friendPageNo = 1
    private val friendPageSize = 20
    /**
     * Set only when a load-more page comes back empty. It makes the load-more listener stop
     * requesting.
     */
    private var friendNoMore = false
    private var shareCooldownJob: Job? = null

    /**
     * 统一维护邀请列表每 1 秒倒计时的 Job。
     * 只要列表里还有任意 > 0 的冷却项就起定时器；每 tick 把所有项各自的倒计时 -1，
     * 并只刷新一次 adapter。所有项降到 0 → 自然停表；弹窗被关掉 → 立刻停表。
     * 由首次拉到数据 / 点击分享成功 / 列表刷新后调用，幂等（已在跑就不重复起）。
     */
    private fun ensureShareCooldownTicker(activity: AudioRoomActivity) {
        if (shareCooldownJob?.isActive == true) return
        if (friendInvitationList.none { it.remainSec > 0 }) return
        shareCooldownJob = activity.lifecycleScope.launch {
            while (friendInvitationDialog != null) {
                delay(1000)
                var stillRunning = false
                // Example: rows with remainSec 3, 1 and 0 become 2, 0 and 0 after one tick.
                // Because the first row is still above zero, the loop continues.
                friendInvitationList.forEach { data ->
                    if (data.remainSec > 0) data.remainSec--
                    if (data.remainSec > 0) stillRunning = true
                }
                // A single full rebind per tick covers every row, since each row's text is derived
                // from its own remainSec.
                friendInvitationAdapter?.notifyDataSetChanged()
                if (!stillRunning) break
            }
            // Clearing the field after the loop ends lets the next ensureShareCooldownTicker call
            // start a fresh job.
            shareCooldownJob = null
        }
    }

    fun show(context: AudioRoomActivity) {
        val b = DialogRoomShareBinding.inflate(LayoutInflater.from(context))
        binding = b
        // Each app button closes the sheet first, then fetches the share text. The intent for that
        // app's package is sent only if the fetch succeeds.
        b.llFacebook.setDelayOnClickListener {
            dismiss()
            context.lifecycleScope.launch {
                getShareData { shareRoomDataResp ->
                    shareTextToApp(context, "com.facebook.katana", shareRoomDataResp.message.toString())
                }
            }
        }
        b.llInstagram.setDelayOnClickListener {
            dismiss()
            context.lifecycleScope.launch {
                getShareData { shareRoomDataResp ->
                    shareTextToApp(context, "com.instagram.android", shareRoomDataResp.message.toString())
                }
            }
        }
        b.llWhatsapp.setDelayOnClickListener {
            dismiss()
            context.lifecycleScope.launch {
                getShareData { shareRoomDataResp ->
                    shareTextToApp(context, "com.whatsapp", shareRoomDataResp.message.toString())
                }
            }
        }
        // Unlike the app buttons, this does not dismiss here; showFriendInvitation calls dismiss()
        // itself.
        b.llInvitation.setDelayOnClickListener { showFriendInvitation(context) }
        // show() runs inside apply before the remaining setters, so those setters are applied to
        // an already visible dialog.
        val menu = BottomMenu.build().apply {
            setMenuList(emptyArray<String>())
            setBottomNonSafetyAreaBySelf(true)
            show()
            setAllowInterceptTouch(true)
            setBackgroundColorRes(R.color.color_transparent)
            setMaskColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_transparent))
            setRadius(context.resources.getDimension(R.dimen.sw_20dp))
            // The onBind body is empty because the binding is already fully wired before the
            // dialog is built.
            setCustomView(object : OnBindView<BottomDialog>(b.root) {
                override fun onBind(dialog: BottomDialog, v: View) {}
            })
            setCancelable(true)
        }
        dialog = menu
    }

    /** The friends list to invite into this room (the share sheet's invitation button). */
    fun showFriendInvitation(context: AudioRoomActivity) {
            // Closes the share sheet and cancels any running cooldown ticker. Paging state is then
            // reset, so every opening starts again from page 1.
            dismiss()
            friendInvitationDialog?.dismiss()
            friendPageNo = 1
            friendNoMore = false
            friendInvitationList.clear()
            val oldBinding = friendInvitationBinding
            if (oldBinding == null) {
                friendInvitationBinding = DialogFriendInvitationListBinding.inflate(LayoutInflater.from(context)).also {
                    it.vNavHeight.expandVirtualNavMargin(0f)
                }
            } else {
                // 复用已有布局前先从旧父容器中移除
                (oldBinding.root.parent as? ViewGroup)?.removeView(oldBinding.root)
            }
            val fib = friendInvitationBinding ?: return
            fib.tvTitle.setText(R.string.friends)
            fib.viewEmpty.setMessage(context.getString(R.string.no_data_yet))
            fib.viewEmpty.setMessageColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_white))
            fib.rslMain.setNoMoreData(false)
            // A new adapter is created on each opening, so rows shown during a previous opening
            // are dropped with the old one.
            friendInvitationAdapter = FriendInvitationAdapter(
                onAvatarClick = { friend ->
                    dismiss()
                    RoomUserPopupView().show(context, friend.uid, null, null) { reportType ->
                        context.lifecycleScope.launch {
                            // The report request runs in the activity's scope, so it continues
                            // after the profile popup closes.
                            ReportService.request(context, friend.uid, reportType)
                        }
                    }
                },
                onShareClick = share@{ friend, position ->
                    val roomUid = RoomDataManager.mRoomInfo?.roomUid ?: return@share
                    shareRoomToFriend(context, friend, roomUid, position)
                }
            )
            fib.rvList.layoutManager = LinearLayoutManager(context)
            fib.rvList.adapter = friendInvitationAdapter
            // The list and the empty view both start hidden. refreshFriendInvitationList shows
            // exactly one of them once the first fetch finishes or fails.
            fib.rvList.visibility = View.GONE
            fib.viewEmpty.visibility = View.GONE
            // Pull-to-refresh reloads page 1 and replaces the whole list.
            fib.rslMain.setOnRefreshListener { fetchFriendList(context, false) }
            fib.rslMain.setOnLoadMoreListener {
                if (friendNoMore) fib.rslMain.finishLoadMoreWithNoMoreData() else fetchFriendList(context, true)
            }

            friendInvitationDialog = BottomMenu.build().apply {
                setMenuList(emptyArray<String>())
                setBottomNonSafetyAreaBySelf(true)
                show()
                setAllowInterceptTouch(true)
                setBackgroundColorRes(R.color.color_transparent)
                setMaskColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_transparent))
                setRadius(context.resources.getDimension(R.dimen.sw_20dp))
                setCustomView(object : OnBindView<BottomDialog>(fib.root) {
                    override fun onBind(dialog: BottomDialog, v: View) {}
                })
                setCancelable(true)
            }
            // Starts the first page load. Its result fills the list and, if any row is still
            // cooling down, starts the ticker.
            fetchFriendList(context, false)
    }

    internal suspend fun getShareData(function: (shareRoomDataResp: ShareRoomDataResp) -> Unit) {
        val roomInfo = RoomDataManager.mRoomInfo
        val roomUid = roomInfo?.roomUid
        val resp: ShareRoomDataResp
        try {
            // The response is parsed straight into ShareRoomDataResp through responseParserFor.
            resp = "/api/room/share/text".asGets {
                addQuery("roomUid", roomUid)
            }.toAwaitResponse<ShareRoomDataResp>()
        } catch (e: Throwable) {
            // On any failure the error message is shown as a toast, and the callback is never
            // invoked, so no app is launched.
            ToastTools.show(e.message.toString())

            return
        }
        function(resp)
    }

    /**
     * The package is set on the intent so that only that app can receive it. If the app is
     * missing, startActivity throws ActivityNotFoundException, which becomes the not-installed
     * toast.
     */
    internal fun shareTextToApp(activity: AudioRoomActivity, packageName: String, roomShareText: String) {
        try {
            val it = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, roomShareText)
                type = "text/plain"
                setPackage(packageName)
            }
            activity.startActivity(it)
        } catch (e: ActivityNotFoundException) {
            ToastTools.show(activity.getString(R.string.app_not_install))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Safe to call repeatedly, because every step null-checks and then clears its field.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        friendInvitationDialog?.dismiss()
        friendInvitationDialog = null
        // 弹窗关了就停表
        shareCooldownJob?.cancel()
        shareCooldownJob = null
    }

    /**
     * Does nothing until the friends dialog binding has been inflated.
     */
    fun fetchFriendList(context: AudioRoomActivity, loadMore: Boolean) {
        val binding = friendInvitationBinding ?: return
        // Example: with friendPageNo 2, a load-more requests page 3, while a refresh always
        // requests page 1.
        val page = if (loadMore) friendPageNo + 1 else 1
        if (!loadMore) {
            friendNoMore = false
            binding.rslMain.setNoMoreData(false)
        }
        context.lifecycleScope.launch {
            val bean: FriendListBean = try {
                "/api/follow/friend/list".asGets {
                    addQuery("pageNo", page)
                    addQuery("pageSize", friendPageSize)
                }.toAwaitResponse()
            } catch (t: Throwable) {
                // On failure, the spinner is stopped as unsuccessful and the current rows stay in
                // place. The list is still re-rendered so the empty view reflects them.
                if (loadMore) binding.rslMain.finishLoadMore(false)
                else binding.rslMain.finishRefresh(0, false, null)
                ToastTools.show(t.message)
                refreshFriendInvitationList()
                return@launch
            }
            // A null list from the server is treated as an empty page.
            val list = bean.list.orEmpty()
            if (loadMore) friendInvitationList.addAll(list) else {
                friendInvitationList.clear()
                friendInvitationList.addAll(list)
            }

            if (loadMore) {
                // The end of the list is detected only by an empty page. A short page of fewer
                // than 20 rows still lets one more request go out.
                if (list.isEmpty()) {
                    friendNoMore = true
                    binding.rslMain.finishLoadMoreWithNoMoreData()
                } else {
                    // The page number advances only when a load-more page actually returned rows.
                    friendPageNo = page
                    binding.rslMain.finishLoadMore(true)
                }
            } else {
                friendPageNo = page
                binding.rslMain.finishRefresh(true)
            }
            refreshFriendInvitationList()
            // 数据（含各项 remainSec）已就绪，按需起 1 秒倒计时 Job
            ensureShareCooldownTicker(context)
        }
    }

    /**
     * Copies the shared list into the adapter and then toggles between the list and the empty
     * view.
     */
    private fun refreshFriendInvitationList() {
        val binding = friendInvitationBinding ?: return
        val adapter = friendInvitationAdapter
        val list = friendInvitationList
        adapter?.items?.clear()
        adapter?.items?.addAll(list)
        adapter?.notifyDataSetChanged()

        val isEmpty = list.isEmpty()
        binding.rvList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.viewEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun shareRoomToFriend(
        activity: AudioRoomActivity,
        friend: FriendListData,
        roomUid: String,
        position: Int
    ) {
        activity.lifecycleScope.launch {
            // The loading dialog covers the request. The finally block dismisses it whether the
            // request succeeds, fails or the coroutine is cancelled.
            activity.loadingDialog.show()
            try {
                runCatching {
                    "/api/room/share/friend".asGets {
                        addQuery("targetUid", friend.uid)
                        addQuery("roomUid", roomUid)
                    }.toAwaitResponse<ShareRoomToFriendResp>()
                }.onSuccess { resp ->
                    // 后端返回的剩余秒数写入对应 position 的条目（未返回按 0），由 1 秒倒计时 Job 接管显示
                    friendInvitationAdapter?.let { adapter ->
                        val remainSec = resp.remainSec ?: 0
                        // The row is looked up by the friend's uid when the response arrives, so a
                        // list changed since the click still updates that friend, or nothing if the
                        // friend is no longer listed.
                        val index = adapter.items.indexOfFirst { it.uid == friend.uid }
                        adapter.items.getOrNull(index)?.let {
                            // This row object is also the one held in friendInvitationList, so the
                            // ticker counts it down from here.
                            it.remainSec = remainSec
                            adapter.notifyItemChanged(index)
                        }
                    }
                    ToastTools.show(activity.getString(R.string.share_successful))
                    // 新起/复用 1 秒倒计时 Job，让该项的秒数开始降
                    ensureShareCooldownTicker(activity)
                }.onFailure {
                    ToastTools.show(it.message.toString())
                }
            } finally {
                activity.loadingDialog.dismiss()
            }
        }
    }

    /**
     * Holds its own items list, which refreshFriendInvitationList fills. Clicks are forwarded to
     * the two callbacks supplied by showFriendInvitation.
     */
    internal class FriendInvitationAdapter(
        private val onAvatarClick: (FriendListData) -> Unit,
        private val onShareClick: (FriendListData, Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items: MutableList<FriendListData> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemFriendInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FriendViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates FriendViewHolder, so this cast holds for every
            // row.
            val vh = holder as FriendViewHolder
            val friend = items[position]
            vh.bind(
                friend = friend,
                onAvatarClick = onAvatarClick,
                onShareClick = onShareClick
            )
        }

        internal class FriendViewHolder(
            private val binding: ItemFriendInvitationBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(
                friend: FriendListData,
                onAvatarClick: (FriendListData) -> Unit,
                onShareClick: (FriendListData, Int) -> Unit
            ) {
                // Every view is set on each bind. This is needed because recycled holders still
                // carry the previous friend's state.
                binding.avatarView.setAvatarFrame(friend.avatar, friend.avatarFrameId)
                binding.tvUserName.setVipGradientName(friend.nickname.orEmpty(), friend.vipLevel)
                binding.tagsView.setMiniSize(true)
                binding.tagsView.bind(
                    UserBadgeData(
                        gameLevel = friend.gameLevel,
                        vipLevel = friend.vipLevel,
                        wealthLevel = friend.wealthLevel,
                        charmLevel = friend.charmLevel
                    )
                )
                binding.avatarView.setDelayOnClickListener { onAvatarClick(friend) }

                // 冷却中：Share 灰显，tvShare 文案显示为 "${remainSec}s"
                val cooling = friend.remainSec > 0
                binding.tvShare.alpha = if (cooling) 0.6f else 1.0f
                binding.tvShare.text = if (cooling) "${friend.remainSec}s"
                else binding.root.context.getString(R.string.room_share_title)
                // The click listener is attached in both states. The position passed is the
                // holder's position at the moment of the click, not at bind time.
                binding.tvShare.setDelayOnClickListener {
                    onShareClick(friend, bindingAdapterPosition)
                }
            }

        }
    }

    /**
     * 构造 GET 请求（NoBodyParam），并在 block 中追加查询参数。
     */
    private fun String.asGets(block: RxHttpNoBodyParam.() -> Unit = {}): RxHttpNoBodyParam =
        RxHttpNoBodyParam(NoBodyParam(this, Method.GET)).also(block)

    /**
     * Because T is reified, the parser sees the full generic result type, including any OkResponse
     * wrapper.
     */
    private suspend inline fun <reified T> RxHttpNoBodyParam.toAwaitResponse(): T =
        toAwait(responseParserFor<T>()).await()

    /**
     * Converting a KType to a Java Type with javaType needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> responseParserFor(): Parser<T> {
        val t = typeOf<T>().javaType
        // 目标类型为 OkResponse<X> 时按 X 解析，再包一层 OkResponseParser
        val parsingType = if (t is ParameterizedType && t.rawType == OkResponse::class.java) {
            t.actualTypeArguments[0]
        } else {
            t
        }
        val parser = ResponseParser<Any>(parsingType)
        // ResponseParser is created as Parser<Any>, so it is cast to Parser<T>. This is unchecked
        // and relies on parsingType matching T.
        return (if (parsingType == t) parser else OkResponseParser(parser)) as Parser<T>
    }
}
