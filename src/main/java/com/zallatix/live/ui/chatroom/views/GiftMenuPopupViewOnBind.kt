/*
 * Wires up the contents of several unrelated dialogs from one OnBindView, choosing the branch by
 * the integer classId fixed at construction. Branch 0 binds a gift menu, 1 a treasure box detail
 * binding, 2 a music play list, 3 an emotion popup, and any other value a text-input dialog owned
 * by a drift bottle fragment. The target object is cast to the type its branch expects, as is the
 * dialog, so a classId paired with the wrong target or dialog type throws ClassCastException in
 * onBind. Most branches write the dialog reference, adapters and listeners back onto the target,
 * so that object keeps the bound state after onBind returns.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogTreasureBoxDetailBinding
import com.zallatix.live.common.ext.expandVirtualNavHeight
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameViewBean
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupView
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupViewAction
import com.zallatix.live.ui.home.DriftBottle.HomeDriftBottleFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * Both fields are set once in a constructor and read only inside onBind.
 */
class GiftMenuPopupViewOnBind : OnBindView<BaseDialog> {
    private val classId: Int
    private val target: Any?

    constructor(group: ViewGroup?, classId: Int, target: Any?) : super(group) {
        this.classId = classId
        this.target = target
    }

    /**
     * classId 4 matches no explicit branch, so dialogs built with this constructor always reach
     * the else branch with the fragment as target.
     */
    constructor(fragment: HomeDriftBottleFragment, layoutResId: Int) : super(layoutResId) {
        this.classId = 4
        this.target = fragment
    }

    override fun onBind(dialog: BaseDialog, v: View) {
        // Shows the current length out of 200, treating null text as empty, for example "hello"
        // gives "5/200"; the limit is only displayed here, not enforced.
        fun updateCount(tv: TextView?, s: CharSequence?) {
            val length = s?.length ?: 0
            tv?.text = "$length/200"
        }

        // Each classId binds the content of a different dialog.
        @Suppress("UNCHECKED_CAST")
        when (classId) {
            0 -> {
                val bottomDialog = dialog as BottomDialog
                val view = (target as GiftMenuPopupView)
                view.currentDialog = bottomDialog
                val host = view.activityCtx
                host?.let {
                    // The two coroutines are launched independently in the host's lifecycleScope,
                    // so onBind does not wait for either, they have no ordering between them, and
                    // both are skipped when activityCtx is null.
                    it.lifecycleScope.launch {
                        GiftMenuFetchCoroutine(view).run()
                    }
                    it.lifecycleScope.launch {
                        BalanceRefreshCoroutine(view).run()
                    }
                }
                // The send count and send button backgrounds switch to the mirrored drawables when
                // the layout is right-to-left.
                view.vb.btnGiftCount.setBackgroundResource(
                    if (isRight2Left()) com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_gift_send_count_ar
                    else com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_gift_send_count
                )
                view.vb.btnSend.setBackgroundResource(
                    if (isRight2Left()) com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_gift_send_btn_gold_ar
                    else com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_gift_send_btn_gold
                )
                view.bindExpInfo()

                // Shows the balance currently held by BalanceManager at bind time.
                view.bindBalance(BalanceManager.balanceCoin)
                // ensureGiftCountPopup runs before the option views are fetched and their
                // selection state updated, and the count label shows selectedGiftCount.
                view.ensureGiftCountPopup()
                view.vb.tvBtnGiftCount.text = view.selectedGiftCount.toString()
                view.updateGiftCountOptionState(view.getGiftCountOptionViews())
                // The integer passed to GiftMenuPopupViewClickListener selects which action a
                // click performs; this branch uses codes 0 to 7.
                view.vb.btnGiftCount.setOnClickListener(GiftMenuPopupViewClickListener(view, 1))
                // Without a host both visibility blocks are skipped, so the header, target row and
                // switcher keep their layout defaults.
                if (host != null) {
                    val targetUser = view.targetUser
                    val giftToUser = targetUser != null
                    // Gifting a specific user hides the experience header and shows the target row
                    // with avatar; otherwise the reverse.
                    view.vb.llExpHeader.visibility = if (giftToUser) View.GONE else View.VISIBLE
                    view.vb.llTargetUser.visibility = if (giftToUser) View.VISIBLE else View.GONE
                    view.vb.ivAvatar.visibility =
                        if (giftToUser) View.VISIBLE else View.GONE
                    if (targetUser != null) {
                        // A null or blank nickname is shown as an empty name, for example "  "
                        // becomes "".
                        val targetName = targetUser.nickname?.takeIf { it.isNotBlank() } ?: ""
                        view.vb.tvGiftTargetName.setVipGradientName(targetName, targetUser.vipLevel)
                        // A missing avatar frame id falls back to 0.
                        val avatarFrameViewBean = AvatarFrameViewBean(targetUser.avatarFrameId ?: 0, true)
                        view.vb.ivAvatar.setAvatarFrame(targetUser.avatar, avatarFrameViewBean)
                    }
                }
                if (host != null) {
                    val shouldShowGiftTargetSwitcher = view.targetUser == null
                    view.vb.llGiftTargetSwitcher.visibility =
                        if (shouldShowGiftTargetSwitcher) View.VISIBLE else View.GONE
                    // With a fixed target the switcher is hidden, mic selections and members are
                    // cleared and the mode is forced to MIC.
                    if (!shouldShowGiftTargetSwitcher) {
                        view.selectedMicUidSet.clear()
                        view.micMemberItems = emptyList()
                        view.sendMode = GiftSendMode.MIC
                    } else {
                        // The layout manager and adapter are attached only on the first bind, so
                        // rebinding keeps the existing adapter.
                        if (view.vb.rvMicMembers.adapter == null) {
                            view.vb.rvMicMembers.layoutManager =
                                LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
                            view.vb.rvMicMembers.adapter = view.micMemberAdapter
                        }
                        view.vb.tvSendToMicMode.setOnClickListener(GiftMenuPopupViewClickListener(view, 4))
                        view.vb.ivSendToMicMode.setOnClickListener(GiftMenuPopupViewClickListener(view, 5))
                        view.vb.tvSendToAllMode.setOnClickListener(GiftMenuPopupViewClickListener(view, 6))
                        view.vb.ivSendToAllMode.setOnClickListener(GiftMenuPopupViewClickListener(view, 7))
                        // Restores the send mode kept in GiftMenuPopupView.lastSendMode, which is
                        // shared across popup instances.
                        view.updateSendMode(GiftMenuPopupView.lastSendMode, true)
                    }
                }


                // Coins, reload and send use listener codes 0, 2 and 3.
                view.vb.llCoins.setOnClickListener(GiftMenuPopupViewClickListener(view, 0))
                view.vb.tvGiftReload.setOnClickListener(GiftMenuPopupViewClickListener(view, 2))
                view.vb.btnSend.setOnClickListener(GiftMenuPopupViewClickListener(view, 3))
            }

            1 -> {
                dialog as BottomDialog
                (target as DialogTreasureBoxDetailBinding).vNavHeight.expandVirtualNavHeight()
            }

            2 -> {
                val materialDialog = dialog as BottomDialog
                val view = target as MusicPlayListPopupView
                view.bottomDialog = materialDialog

                // The flag keeps the view from being registered twice, since EventBus throws when
                // the same subscriber registers again.
                if (!view.eventRegistered) {
                    EventBus.getDefault().register(view)
                    view.eventRegistered = true
                }

                view.vb.llPlayListAdd.setDelayOnClickListener(MusicPlayListPopupViewAction(view, 0))
                view.vb.tvSelectMusic.setDelayOnClickListener(MusicPlayListPopupViewAction(view, 1))
                view.vb.tvDeleteMusic.setDelayOnClickListener(MusicPlayListPopupViewAction(view, 2))

                view.vb.rvMusicPlay.run {
                    (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(context)
                    adapter = view.playMusicAdapter
                    // With the state view enabled, the adapter shows empty_view while the list has
                    // no items.
                    view.playMusicAdapter.setStateViewLayout(view.context, R.layout.empty_view)
                    view.playMusicAdapter.isStateViewEnable = true
                }
                view.loadMusic()
                // getOrNull ignores clicks whose position no longer maps to an item.
                view.playMusicAdapter.setOnDebouncedItemClick { _, _, position ->
                    view.playMusicAdapter.items.getOrNull(position)?.let { music ->
                        view.startPlay(music, position)
                    }
                }
                view.playMusicAdapter.addOnDebouncedChildClick(R.id.ivMusicSelect) { _, _, position ->
                    if (view.playMusicAdapter.items.getOrNull(position) != null) {
                        view.toggleSelection(position)
                    }
                }
                // Long clicks reuse action code 3 with the holder's bindingAdapterPosition at the
                // moment of the click.
                view.playMusicAdapter.onItemLongClick = MusicPlayListPopupView.Callback { holder, _ ->
                    MusicPlayListPopupViewAction(view, 3).invoke(holder.bindingAdapterPosition)
                }

                val playMusicInfo = RoomMusicManager.playMusicInfo
                // Adds view.obs to the observers held by RoomMusicManager.
                RoomMusicManager.observers.add(view.obs)

            }

            3 -> {
                val materialDialog = dialog as BottomDialog
                val manager = RoomDataManager
                // The send-to-all checkbox is shown only to the room owner or a sub host.
                val allowSendToAll = manager.isRoomOwner() || manager.isRoomSubHost()
                val view = target as AudioRoomEmotionPopupView
                view.binding?.cbAllMic?.visibility = if (allowSendToAll) View.VISIBLE else View.GONE
                // From here the binding must be non-null; a null binding throws
                // NullPointerException.
                val popupBinding = view.binding!!

                with(popupBinding.rvRecent) {
                    layoutManager = GridLayoutManager(context, 5)
                    adapter = view.recentAdapter
                }

                // The last lambda opens the emotion tip dialog; emotion clicks go to
                // view.handleClickEmo.
                val pagerAdapter = EmotionPagerAdapter(
                    EmotionProvider(view),
                    EmotionEmptyMessageProvider(view),
                    view::handleClickEmo,
                    {
                        AudioRoomEmotionTipDialog.show()
                    },
                )

                view.emotionPagerAdapter = pagerAdapter
                popupBinding.vpEmotion.adapter = pagerAdapter
                // Keeping as many offscreen pages as there are EmotionTab values leaves every tab
                // page attached.
                popupBinding.vpEmotion.offscreenPageLimit = AudioRoomEmotionPopupView.EmotionTab.values().size

                view.recentAdapter.setOnItemClickListener { _, _, position ->
                    val emo = view.recentAdapter.items.getOrNull(position) ?: return@setOnItemClickListener
                    view.handleClickEmo(emo)
                }

                popupBinding.tvOfficialTab.setOnClickListener {
                    // Page indexes are EmotionTab ordinals, so the pager's page order must follow
                    // the enum order.
                    popupBinding.vpEmotion.currentItem = AudioRoomEmotionPopupView.EmotionTab.OFFICIAL.ordinal
                }
                popupBinding.tvRoomTab.setOnClickListener {
                    popupBinding.vpEmotion.currentItem = AudioRoomEmotionPopupView.EmotionTab.ROOM.ordinal
                }

                // The previous callback is unregistered first, so rebinding leaves only one page
                // change callback on the pager.
                view.pageChangeCallback?.let(popupBinding.vpEmotion::unregisterOnPageChangeCallback)
                val callback = EmotionPageChangeCallback(view)
                popupBinding.vpEmotion.registerOnPageChangeCallback(callback)
                view.pageChangeCallback = callback

                // Jumps without animation to the remembered tab, then refreshes the tab views.
                popupBinding.vpEmotion.setCurrentItem(view.currentTab.ordinal, false)
                view.updateTabViews()

                AudioRoomEmotionPopupView.run {
                    // When either cached list held by AudioRoomEmotionPopupView is non-empty, both
                    // are assigned to the view and shown at once, before getData runs.
                    if (memoryOfficial.isNotEmpty() || memoryRoom.isNotEmpty()) {
                        val officialCopy = memoryOfficial
                        val roomCopy = memoryRoom
                        view.officialList = officialCopy
                        view.roomList = roomCopy
                        view.emotionPagerAdapter?.notifyDataSetChanged()
                        view.updateRecentFromAvailable()
                    }
                }


                // getData runs in the room activity's lifecycleScope and is skipped when
                // roomActivity is null.
                val activityCtx = view.roomActivity
                activityCtx?.run {
                    lifecycleScope.launch {
                        view.getData()
                    }
                }

            }

            else -> {
                val customDialog = dialog as CustomDialog
                val btn_cancel = v.findViewById<View>(R.id.btn_cancel)
                val viewModel = target as HomeDriftBottleFragment

                // Views are looked up by id and each may be absent, in which case its listener is
                // not set.
                if (btn_cancel != null) btn_cancel.setOnClickListener { customDialog.dismiss() }

                val et_uname = v.findViewById<EditText>(R.id.et_uname)
                val tv_input_count = v.findViewById<TextView>(R.id.tv_input_count)
                // Sets the counter from the field's initial text before any edit.
                updateCount(tv_input_count, et_uname?.text)

                val btn_ok = v.findViewById<View>(R.id.btn_ok)
                // The text is trimmed before the check, so "  hi " is sent as "hi", and the dialog
                // is dismissed before the request is made.
                if (btn_ok != null) btn_ok.setOnClickListener {
                    // An empty message is not sent and the dialog stays open.
                    val content = et_uname?.text?.toString()?.trim().orEmpty()
                    if (content.isEmpty()) return@setOnClickListener
                    customDialog.dismiss()
                    viewModel.sendDriftBottomRequest(content)
                }

                // The counter is refreshed after every edit.
                et_uname?.doAfterTextChanged { updateCount(tv_input_count, it) }
            }
        }
    }
}
