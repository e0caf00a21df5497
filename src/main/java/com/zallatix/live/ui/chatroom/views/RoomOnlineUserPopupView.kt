/*
 * Shows a bottom sheet of the room's online users, fetched 20 per page, with keyword search,
 * pull-to-refresh and load more; in invite mode each row gets an invite button that counts down
 * after use. show() resets session state, reuses the binding, wires the listener classes and
 * fetches page 1 once the view is bound. fetchData fills userList and the page cursor, and
 * refreshList copies that list into the adapter. Countdowns are absolute expiry times in
 * inviteExpireAtMap: InviteUserCallback or the server's remainTime writes them, getRemainTime
 * reads them, and a ticker redraws them each second. dismiss() restores the host's keyboard
 * settings.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.dto.SocketInviteMicReq
import com.zallatix.live.dto.BaseSocketReq
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomOnlineUserBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.PopupRoomOnlineUserBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.RoomOnlineUserBean
import com.zallatix.live.dto.RoomOnlineUserListResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.common.tools.ToastTools

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import rxhttp.awaitResult

/**
 * Online user list popup
 * - Use BottomMenu + pull-to-refresh/load more
 * - API: /api/room/onlineUser/list (invite mode: /api/room/onlineUser/inviteList)
 * - Click an item to open the user info popup (not in invite mode)
 */
class RoomOnlineUserPopupView {

    /**
     * Holds the popup of the current session. The ticker loops only while this is non-null, and
     * the dismiss callback compares against it to tell whether its own popup is still the current
     * one.
     */
    private var dialog: BottomMenu? = null
    /**
     * Inflated on the first show() and reused by later sessions.
     */
    internal var binding: PopupRoomOnlineUserBinding? = null
    /**
     * Set in show() and cleared on dismiss. Once it is null, ensureInviteTicker returns without
     * starting a loop, and the loading dialog calls that go through it do nothing.
     */
    private var hostActivity: AudioRoomActivity? = null

    /** Invite mode: show invite buttons with countdown */
    var inviteMode: Boolean = false
        private set

    /**
     * Session list: a refresh or search replaces it and a load more appends to it; the adapter
     * receives a copy through replaceAll.
     */
    private val userList = ArrayList<RoomOnlineUserBean>()
    private var adapter: OnlineUserAdapter? = null

    // ====== Invite countdown ======
    /** Keep UI tick for countdown text in each popup session */
    private var inviteTickerJob: Job? = null

    /** Countdown seconds returned by backend, default 200 */
    internal var inviteCountDownTime: Int = 200

    /** uid -> expireAtMs (absolute timestamp) */
    internal val inviteExpireAtMap = LinkedHashMap<Long, Long>()

    // ====== Soft keyboard adaptation ======
    private var hostSoftInputMode: Int? = null

    // ====== Pagination/search ======
    private var pageNo: Int = 1
    /**
     * pageNo is the last page loaded with data. fetchData requests pageNo + 1 on load more and
     * page 1 otherwise.
     */
    private val pageSize: Int = 20

    /**
     * Sent as the keyword query on every fetch; the search listeners set it and show() clears it.
     */
    internal var keyword: String = ""
    /**
     * Forwarded unchanged in each inviteMic request; it is -1 until show() sets it.
     */
    var invitePos = -1

    /**
     * Starts a fresh session. It dismisses any previous popup first, so that popup's ticker and
     * keyboard state are released. pos appears only in the non-invite title, and invitePos is kept
     * for invites.
     */
    fun show(activity: AudioRoomActivity, pos: Int, inviteMode: Boolean, invitePos: Int) {
        dismiss()

        hostActivity = activity
        // Saves the window's soft input mode for dismiss() to restore. ADJUST_NOTHING keeps the
        // window from resizing while the search keyboard is open.
        hostSoftInputMode = activity.window?.attributes?.softInputMode
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Block global keyboard listener, prevent it from adjusting main layout height
        activity.isKeyboardAvoidBlocked = true

        this.inviteMode = inviteMode
        this.invitePos = invitePos
        // Countdown state starts empty each session; 200 s applies until a fetch returns
        // countDownTime.
        this.inviteCountDownTime = 200
        this.inviteExpireAtMap.clear()

        keyword = ""
        pageNo = 1
        // Resets pagination so the first fetch loads page 1 with load more enabled again.
        isNoMore = false
        userList.clear()

        // Build view (reuse)
        if (binding == null) {
            // The binding is inflated without a parent. On later shows its root is detached from
            // the old parent so the new dialog can attach it.
            binding = PopupRoomOnlineUserBinding.inflate(LayoutInflater.from(activity)).apply {
                // Add the virtual navigation bar height to the bottom spacer
                vNavHeight.expandVirtualNavMargin(0f)
            }
        } else {
            (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        }
        val b = binding ?: return

        b.tvTitle.text = if (inviteMode) {
            activity.getString(R.string.invite)
        } else {
            "ALL Users:$pos"
        }

        b.etSearch.setText("")
        b.viewEmpty.setMessage(activity.getString(R.string.no_data_yet))
        b.viewEmpty.setMessageColor(ContextCompat.getColor(activity, R.color.color_white))

        // Clears any no-more-data footer left over from a previous session.
        b.rslMain.setNoMoreData(false)

        // Right-to-left layouts use a separate background for the search button.
        b.tvSearchBtn.setBackgroundResource(if (isRight2Left()) {
            R.drawable.bg_online_user_search_btn_ar
        } else {
            R.drawable.bg_online_user_search_btn
        })

        // RecyclerView
        adapter = OnlineUserAdapter(
            inviteMode = inviteMode,
            getRemainTime = ::getRemainTime,
            onInviteClick = { user -> inviteUser(activity, user) },
            onItemClick = OnlineUserCallback(inviteMode, activity, 0)
        )
        // A new adapter is built on every show because inviteMode and the click handlers are fixed
        // when it is constructed.
        b.rvList.layoutManager = LinearLayoutManager(activity)
        b.rvList.adapter = adapter

        // Show first, then fetch data
        val menu = BottomMenu.build()
        menu.setMenuList(emptyArray<String>())
        menu.setBottomNonSafetyAreaBySelf(true)
        // The sheet is shown before it is styled and given its custom view; the first request
        // waits for onBind below.
        menu.show()

        menu.setAllowInterceptTouch(true)

        menu.setBackgroundColorRes(R.color.color_transparent)
        menu.setMaskColor(ContextCompat.getColor(activity, R.color.color_transparent))
        menu.setRadius(activity.resources.getDimension(R.dimen.sw_20dp))

        menu.setCustomView(object : OnBindView<BottomDialog>(b.root) {
            override fun onBind(dialog: BottomDialog, v: View) {
                // Listeners are wired on every bind, and each of these two instances serves only
                // one of its two callbacks.
                b.rslMain.setOnRefreshListener(OnlineUserRefreshListener(this@RoomOnlineUserPopupView, activity))
                b.rslMain.setOnLoadMoreListener(OnlineUserRefreshListener(this@RoomOnlineUserPopupView, activity))

                b.etSearch.setOnEditorActionListener(
                    OnlineUserSearchEditorListener(this@RoomOnlineUserPopupView, b, activity)
                )
                b.tvSearchBtn.setOnClickListener(OnlineUserSearchClick(this@RoomOnlineUserPopupView, b, activity))

                // The first load shows the activity's loading dialog, like a search does.
                fetchData(activity, false, true)
            }
        })
        // Runs however the sheet closes, including a user cancel allowed by setCancelable, and not
        // only through dismiss().
        menu.setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
            override fun onDismiss(dialog: BottomDialog) {
                super.onDismiss(dialog)
                // A popup that is no longer the current one leaves the newer session's state alone.
                if (this@RoomOnlineUserPopupView.dialog !== menu) return
                // Restore main Activity keyboard mode
                hostSoftInputMode?.let { mode -> hostActivity?.window?.setSoftInputMode(mode) }
                hostSoftInputMode = null
                hostActivity?.isKeyboardAvoidBlocked = false
                hostActivity = null
            }
        })

        menu.setCancelable(true)

        // Because the dialog is stored last, a dismiss callback for this menu that ran before this
        // line would see dialog !== menu and return early.
        this.dialog = menu

    }

    /**
     * Sends an inviteMic request over the websocket for one user at the stored invitePos. A user
     * without a uid is skipped, and the countdown starts only when InviteUserCallback receives
     * success.
     */
    private fun inviteUser(activity: AudioRoomActivity, user: RoomOnlineUserBean) {
        val uid = user.uid ?: return
        AppWebsocketClient.send(
            BaseSocketReq("inviteMic", SocketInviteMicReq(RoomDataManager.roomId, uid, invitePos)),
            InviteUserCallback(this, uid, activity)
        )
    }

    /**
     * Keeps at most one countdown loop per session, launched in the host's lifecycleScope. It does
     * nothing outside invite mode, while a loop is already active, or after dismiss has cleared
     * hostActivity.
     */
    internal fun ensureInviteTicker() {
        if (!inviteMode) return
        if (inviteTickerJob?.isActive == true) return
        val host = hostActivity ?: return

        inviteTickerJob = host.lifecycleScope.launch {
            // Each pass drops expired entries, redraws the rows, and waits one second only while a
            // countdown is still running. For example, an entry expiring 2.5 s ahead is redrawn at
            // 0, 1, 2 and 3 s, and the loop exits after the 3 s pass removes it.
            while (dialog != null && inviteMode) {
                val now = System.currentTimeMillis()
                val toRemove = inviteExpireAtMap.filterValues { it <= now }.keys
                toRemove.forEach { inviteExpireAtMap.remove(it) }

                // Refresh countdown text; stop ticking once nothing is counting down
                adapter?.notifyDataSetChanged()

                if (inviteExpireAtMap.values.any { it > now }) {
                    delay(1000)
                    continue
                }
                break
            }
            // Clearing the job lets a later invite or fetch start a new loop.
            inviteTickerJob = null
        }
    }

    /**
     * Returns the whole seconds left on a user's invite, rounded up. It returns 0 for a null uid,
     * a missing entry or an expired entry, and removes an expired entry as a side effect. For
     * example, 1500 ms left gives (1500 + 999) / 1000 = 2, and 1 ms gives 1.
     */
    fun getRemainTime(uid: Long?): Int {
        if (uid == null) return 0
        val expireAt = inviteExpireAtMap[uid] ?: return 0
        val remain = expireAt - System.currentTimeMillis()
        if (remain <= 0) {
            inviteExpireAtMap.remove(uid)
            return 0
        }
        return ((remain + 999) / 1000).toInt()
    }

    /**
     * Set when a load-more page comes back empty, so OnlineUserRefreshListener closes the footer
     * without a request. show() and every non-load-more fetch reset it.
     */
    internal var isNoMore = false

    /**
     * Loads page 1 (for a refresh or search) or the next page (for load more) from the list or
     * invite-list endpoint, chosen by inviteMode. Every path, including the blank-room path,
     * finishes the refresh layout as success or failure so its spinner stops.
     */
    internal fun fetchData(activity: AudioRoomActivity, loadMore: Boolean, showLoading: Boolean) {
        val roomId = RoomDataManager.roomId

        // With no room id there is nothing to request, so the gesture is closed as failed.
        if (roomId.isBlank()) {
            if (loadMore) {
                binding?.rslMain?.finishLoadMore(false)
            } else {
                binding?.rslMain?.finishRefresh(false)
            }
            return
        }

        // For example, with pageNo 2 a load more asks for page 3, and pageNo moves to 3 only if
        // that page has items.
        val targetPage = if (loadMore) (pageNo + 1) else 1
        // A fresh load reopens load more in case an earlier page reached the end.
        if(!loadMore){
            isNoMore = false
            binding?.rslMain?.setNoMoreData(false)
        }

        if (showLoading) {
            hostActivity?.loadingDialog?.show()
        }

        activity.lifecycleScope.launch {
            RxHttp.get(if (inviteMode) "/api/room/onlineUser/inviteList" else "/api/room/onlineUser/list")
                .addQuery("roomId", roomId)
                .addQuery("pageNum", targetPage)
                .addQuery("pageSize", pageSize)
                .addQuery("keyword", keyword)
                .toAwaitResponse<RoomOnlineUserListResp>()
                .awaitResult()
                .onSuccess { data ->
                    if (showLoading) {
                        hostActivity?.loadingDialog?.dismiss()
                    }
                    // countDownTime is in seconds; null becomes 200 and anything below 1 becomes
                    // 1. InviteUserCallback uses it for the next invite.
                    inviteCountDownTime = (data.countDownTime ?: 200).let { if (it < 1) 1 else it }
                    val list = data.list ?: emptyList()
                    // ===== Invite mode: sync countdowns from server remainTime =====
                    if (inviteMode) {
                        val now = System.currentTimeMillis()
                        // Keep an existing countdown that is still running
                        list.forEach { item ->
                            val uid = item.uid ?: return@forEach
                            val remainSec = item.remainTime ?: 0
                            if (remainSec > 0) {
                                // Converts seconds to an absolute time; for example, remainTime 45
                                // gives now + 45000 ms.
                                val expireAt = now + remainSec * 1000L
                                val existing = inviteExpireAtMap[uid]
                                // getRemainTime removes an expired entry, so an expired local
                                // countdown is replaced by the server's while a running one is
                                // kept. For example, 30 s left locally stays at 30 s even if the
                                // server reports 28.
                                if (existing == null || getRemainTime(uid) <= 0) {
                                    inviteExpireAtMap[uid] = expireAt
                                }
                            }
                        }
                    }

                    // A refresh or search replaces the list, and a load more appends to it.
                    if (loadMore) {
                        userList.addAll(list)
                    } else {
                        userList.clear()
                        userList.addAll(list)
                    }

                    if (loadMore) {
                        // An empty page ends paging, and pageNo stays on the last page that had
                        // items.
                        if (list.isEmpty()) {
                            isNoMore = true
                            binding?.rslMain?.finishLoadMoreWithNoMoreData()
                        } else {
                            pageNo = targetPage
                            binding?.rslMain?.finishLoadMore(true)
                        }
                    } else {
                        pageNo = targetPage
                        binding?.rslMain?.finishRefresh(true)
                    }

                    // Redraws the rows and, in invite mode, starts the ticker for any countdowns
                    // seeded from the server.
                    refreshList()
                    ensureInviteTicker()
                }
                .onFailure { e ->
                    if (loadMore) {
                        binding?.rslMain?.finishLoadMore(false)
                    } else {
                        binding?.rslMain?.finishRefresh(false)
                    }

                    // On failure the rows are redrawn from the existing userList, so pages already
                    // loaded stay visible.
                    ToastTools.show(e.message.toString())
                    refreshList()
                    if (showLoading) {
                        hostActivity?.loadingDialog?.dismiss()
                    }
                }
        }

    }

    /**
     * Copies userList into the adapter and shows either the list or the empty view.
     * InviteUserCallback calls it after a successful invite.
     */
    internal fun refreshList() {
        adapter?.replaceAll(userList)
        val empty = userList.isEmpty()
        binding?.rvList?.visibility = if (empty) View.GONE else View.VISIBLE
        binding?.viewEmpty?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Closes the current popup and stops its ticker, then restores the keyboard settings here as
     * well. The host is reset whether or not the dialog's own callback has run, because that
     * callback returns early once dialog is no longer its menu.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null

        inviteTickerJob?.cancel()
        inviteTickerJob = null

        hostSoftInputMode?.let { mode ->
            hostActivity?.window?.setSoftInputMode(mode)
        }
        hostSoftInputMode = null

        hostActivity?.isKeyboardAvoidBlocked = false
        hostActivity = null
    }

    /**
     * Binds user rows from its own copy of the list, with mode and callbacks fixed at
     * construction. Remaining time is read through getRemainTime on every bind, so the ticker's
     * notifyDataSetChanged updates each countdown.
     */
    private class OnlineUserAdapter(
        private val inviteMode: Boolean,
        private val getRemainTime: (Long?) -> Int,
        private val onInviteClick: (RoomOnlineUserBean) -> Unit,
        private val onItemClick: (RoomOnlineUserBean) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<RoomOnlineUserBean>()

        class VH(val vb: ItemRoomOnlineUserBinding) : RecyclerView.ViewHolder(vb.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val vb = ItemRoomOnlineUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VH(vb)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as VH
            val data = items[position]

            h.vb.avatarView.setAvatarFrame(data.avatar, data.avatarFrameId)

            h.vb.tvUserName.setVipGradientName(data.nickname.orEmpty(), data.vipLevel)

            h.vb.tvMicLabel.visibility = if (data.isOnMic == true) View.VISIBLE else View.GONE

            // Level badges
            h.vb.userBadgeView.bind(
                UserBadgeData(
                    data.vipLevel,
                    data.wealthLevel,
                    data.charmLevel,
                    data.gameLevel,
                )
            )

            // Read once per bind. The click handler below uses this captured value, so a button
            // becomes usable again only after the next redraw.
            val remain = getRemainTime(data.uid)

            // Invite button: only show in invite mode
            h.vb.tvInvite.visibility = if (inviteMode) View.VISIBLE else View.GONE
            // Disabled while counting down. For example, remain 12 shows "12s" at 0.6 alpha, and 0
            // shows the invite label at full opacity.
            h.vb.tvInvite.isEnabled = remain <= 0
            h.vb.tvInvite.alpha = if (h.vb.tvInvite.isEnabled) 1f else 0.6f
            h.vb.tvInvite.text = if (remain > 0) "${remain}s" else h.vb.root.context.getString(R.string.invite)
            h.vb.tvInvite.setDelayOnClickListener {
                if (remain <= 0) {
                    onInviteClick(data)
                }
            }

            // The popup passes an OnlineUserCallback here, which opens the user info popup only
            // outside invite mode.
            h.vb.root.setOnClickListener { onItemClick(data) }

        }

        /**
         * Copies the data into items, so later changes to the caller's list do not reach the
         * adapter until the next call.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun replaceAll(data: List<RoomOnlineUserBean>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }
}
