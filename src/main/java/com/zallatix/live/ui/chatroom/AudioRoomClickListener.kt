/*
 * Handles clicks for the buttons of an audio chat room screen with one View.OnClickListener type.
 * Each instance is fixed to one integer id that selects its behaviour. Most branches open a bottom
 * sheet: they reuse or create a popup object kept on the host activity, inflate or re-attach its
 * view binding, wire adapters and listeners, then build a DialogX BottomMenu with an empty item
 * list that only hosts a custom content view, and store that menu back on the popup as its dialog.
 * Other branches check socket room entry, chat mute, VIP level or microphone state, toggle the
 * local microphone, or start coroutines on the activity's lifecycleScope for work that loads data.
 * Shared state lives in fields of the host activity and in singleton managers (RoomDataManager,
 * AuthManager, RTCManager, GameManager, UserManager), which branches read and in some cases write.
 */
package com.zallatix.live.ui.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomChatPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomEmotionPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogGameInRoomPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomInfoPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomMoreActionBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomShareBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.PopupRoomRankBinding
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.expandVirtualNavHeight
import com.zallatix.live.common.ext.isTrue
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.SocketCloseMicReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.GameManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.net.http.ConversationItemClickListener
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.UpMicCallback
import com.zallatix.live.ui.chat.PrivateChatEditorActionListener
import com.zallatix.live.ui.chatroom.adapter.RoomChatConversationAdapter
import com.zallatix.live.ui.chatroom.adapter.RoomMicAdapter
import com.zallatix.live.ui.chatroom.music.view.MusicModule
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupView
import com.zallatix.live.ui.chatroom.views.AudioRoomEmotionPopupView
import com.zallatix.live.ui.chatroom.views.AudioRoomOwnerPopupView
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupViewLambda2
import com.zallatix.live.ui.chatroom.views.ConversationListScrollListener
import com.zallatix.live.ui.chatroom.views.DetailInputScrollListener
import com.zallatix.live.ui.chatroom.views.fetchConversations
import com.zallatix.live.ui.chatroom.views.GameInRoomLoader
import com.zallatix.live.ui.chatroom.views.GameInRoomPopupView
import com.zallatix.live.ui.chatroom.views.GameInRoomPopupView.GameGridSpaceDecoration
import com.zallatix.live.ui.chatroom.views.GameInRoomPopupView.GameInRoomAdapter
import com.zallatix.live.ui.chatroom.views.GameItemClickListener
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupViewOnBind
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.zallatix.live.ui.chatroom.views.RankingInRoomOnBind
import com.zallatix.live.ui.chatroom.views.RankingInRoomPopupView
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView.ActionAdapter
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView.ActionItem
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView.ActionType
import com.zallatix.live.ui.chatroom.views.RoomOnlineUserPopupView
import com.zallatix.live.ui.chatroom.views.RoomSharePopupView
import com.zallatix.live.ui.chatroom.views.ShareClickListener
import com.zallatix.live.ui.chatroom.music.view.MusicPlanFoldListener

import java.util.ArrayList

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Behaviour depends only on classId, which is fixed at construction. Any value without its own
 * branch falls through to the share sheet in the else branch, so an id of 21 or -1 opens the share
 * sheet.
 */
class AudioRoomClickListener(
    private val classId: Int,
    private val hostActivity: AudioRoomActivity,
) : View.OnClickListener {
    /**
     * The clicked view v is never read. The same listener instance does the same thing whichever
     * view it is attached to.
     */
    override fun onClick(v: View) {
        when (classId) {
            // Id 0 hands the exit confirmation entirely to the activity.
            0 -> hostActivity.showExitTipDialog()

            // Id 18 opens the in-room game grid. The popup is rebuilt on every click. The previous
            // one, if any, is dismissed first so two game sheets are not left stacked, and the new
            // one replaces the activity field at the end of the branch.
            18 -> {
                var inRoomPopupView = hostActivity.gameInRoomPopupView
                if (inRoomPopupView != null) {
                    inRoomPopupView.dismiss()
                }
                // The new popup is given an AudioRoomActivityLambda21 built from the host activity
                // with selector 2.
                inRoomPopupView = GameInRoomPopupView(
                    AudioRoomActivityLambda21(
                        2,
                        hostActivity
                    )
                )
                // The layout is inflated only when the popup has no binding yet. Otherwise the
                // existing root is detached from its former parent, because an Android View can
                // have only one parent and adding it to the new dialog while still attached would
                // throw IllegalStateException.
                if (inRoomPopupView.binding == null) {
                    inRoomPopupView.binding =
                        DialogGameInRoomPopupBinding.inflate(LayoutInflater.from(hostActivity))
                    // expandVirtualNavHeight is applied only right after inflation, so a reused
                    // binding does not get it applied again.
                    inRoomPopupView.binding?.vNavHeight?.let { it.expandVirtualNavHeight() }
                } else {
                    val parent = inRoomPopupView.binding?.root?.parent
                    val parentGroup = if (parent is ViewGroup) parent else null
                    parentGroup?.removeView(inRoomPopupView.binding?.root)
                }

                val binding = inRoomPopupView.binding
                if (binding != null) {
                    // The adapter is created once per popup and keeps its item click listener,
                    // which is built from the popup with selector 0.
                    if (inRoomPopupView.adapter == null) {
                        inRoomPopupView.adapter = GameInRoomAdapter(
                            GameItemClickListener(
                                inRoomPopupView, 0
                            )
                        )
                    }
                    // The layout manager and adapter are set again on every open, because the
                    // RecyclerView may belong to a reused binding or a freshly inflated one.
                    val rv = binding.rvGameList
                    rv.layoutManager = GridLayoutManager(hostActivity, 5)
                    rv.adapter = inRoomPopupView.adapter
                    // The spacing decoration is added only when the list has none. Without this
                    // check, every reopen of a reused binding would stack another 8dp decoration:
                    // after two reopens there would be three, and the gaps would triple.
                    if (rv.itemDecorationCount == 0) {
                        rv.addItemDecoration(GameGridSpaceDecoration(dip2px(8f)))
                    }
                    // GameManager.gameMenus acts as a cache. When it is empty, loading runs in a
                    // coroutine tied to the activity lifecycle. When it has entries, they are
                    // submitted right away with no coroutine.
                    val cachedMenus = GameManager.gameMenus
                    if (cachedMenus.isEmpty()) {
                        hostActivity.lifecycleScope.launch {
                            GameInRoomLoader(inRoomPopupView)
                        }
                    } else {
                        inRoomPopupView.submitList(cachedMenus)
                    }
                    val contentView = binding.root
                    // The empty menu list leaves the BottomMenu with no rows of its own, so it is
                    // only a container for the custom view. Every sheet branch here calls show()
                    // before the styling setters and setCustomView, in the same order.
                    val bottomMenu = BottomMenu.build()
                    bottomMenu.setMenuList(emptyArray<String>())
                    bottomMenu.setBottomNonSafetyAreaBySelf(true)
                    bottomMenu.show()
                    bottomMenu.setAllowInterceptTouch(true)
                    // The background and the mask are both transparent, so the custom layout
                    // supplies all visible chrome and the room behind stays unshaded.
                    bottomMenu.setBackgroundColorRes(R.color.color_transparent)
                    bottomMenu.setMaskColor(ContextCompat.getColor(hostActivity, R.color.color_transparent))
                    // The inflated root is wrapped in RoomShareCustomView with selector 4 and
                    // becomes the sheet's content.
                    bottomMenu.setCustomView(
                        RoomShareCustomView(
                            4,
                            contentView
                        )
                    )
                    bottomMenu.isCancelable = true
                    // The popup keeps a reference to the menu it is shown in, so the popup object
                    // can reach its dialog later.
                    inRoomPopupView.dialog = bottomMenu
                }
                // The popup is stored on the activity even when it has no binding and no dialog
                // was built.
                hostActivity.gameInRoomPopupView = inRoomPopupView
            }

            // Id 19 opens the gift panel with a null argument, and only after the socket has
            // entered the room. Earlier clicks do nothing.
            19 -> {
                if (hostActivity.isSocketEnterRoom) {
                    hostActivity.showGiftPopup(null)
                }
            }

            // Id 16 closes the activity's action sheet. If the sheet is null, nothing happens.
            16 -> {
                hostActivity.actionSheetDialog?.dismiss()
            }

            // Id 15 opens the private chat sheet. The popup object is created only once, with
            // empty target id, avatar, name and chat id, chat type 1 and hasMoreOlder true. Later
            // clicks reuse it, along with whatever state it has built up.
            15 -> {
                if (hostActivity.audioRoomChatPopupView == null) {
                    hostActivity.audioRoomChatPopupView = AudioRoomChatPopupView().apply {
                        targetUserId = ""
                        targetAvatar = ""
                        targetName = ""
                        targetChatId = ""
                        targetChatType = 1
                        hasMoreOlder = true
                    }
                }
                hostActivity.audioRoomChatPopupView?.let { audioRoomChatPopupView ->
                    if (hostActivity.isFinishing || hostActivity.isDestroyed) {
                        return@let
                    }
                    // This branch inflates a new binding on every open, unlike the others, which
                    // reuse theirs. Every click listener below is therefore attached again to new
                    // views.
                    audioRoomChatPopupView.dismiss()
                    audioRoomChatPopupView.hostActivity = hostActivity
                    val createdBinding =
                        DialogAudioRoomChatPopupBinding.inflate(LayoutInflater.from(hostActivity))
                    audioRoomChatPopupView.binding = createdBinding
                    // A root inflated without a parent has no layout params. These give it full
                    // width and a height that wraps its content.
                    createdBinding.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val vBottomOffset = createdBinding.vNavHeight
                    // The bottom spacer is adjusted with expandVirtualNavMargin(0.0f) on each new
                    // binding.
                    vBottomOffset.expandVirtualNavMargin(0.0f)

                    // The empty-state view shows the no-data text in white. The string and colour
                    // are resolved from the new root's context.
                    createdBinding.viewConversationEmpty.setMessage(createdBinding.root.context.getString(R.string.no_data_yet))
                    createdBinding.viewConversationEmpty.setMessageColor(
                        ContextCompat.getColor(createdBinding.root.context, R.color.color_white)
                    )

                    // The close, back and chat icons share one listener class and differ only by
                    // selector 0, 1 and 2. The chat icon is wired and then hidden straight away.
                    createdBinding.ivClose.setOnClickListener(AudioRoomChatPopupViewLambda2(audioRoomChatPopupView, 0))
                    createdBinding.ivBack.setOnClickListener(AudioRoomChatPopupViewLambda2(audioRoomChatPopupView, 1))
                    createdBinding.ivChat.setOnClickListener(AudioRoomChatPopupViewLambda2(audioRoomChatPopupView, 2))
                    createdBinding.ivChat.visibility = View.GONE
                    audioRoomChatPopupView.binding?.let { binding ->
                        if (audioRoomChatPopupView.conversationAdapter == null) {
                            audioRoomChatPopupView.conversationAdapter = RoomChatConversationAdapter(hostActivity).apply {
                                setOnItemClickListener(ConversationItemClickListener(audioRoomChatPopupView, 23))
                            }
                        }
                        binding.rvConversation.layoutManager = LinearLayoutManager(hostActivity)
                        binding.rvConversation.adapter = audioRoomChatPopupView.conversationAdapter
                        // The bound flag is stored on the popup, not on the binding, so it stays
                        // true across opens once the first scroll listener has been added.
                        if (!audioRoomChatPopupView.isConversationListenerBound) {
                            binding.rvConversation.addOnScrollListener(ConversationListScrollListener(audioRoomChatPopupView))
                            audioRoomChatPopupView.isConversationListenerBound = true
                        }
                    }

                    // This configures the message view on the same binding as the conversation
                    // list. Send is selector 3 and gift is selector 4. The gift button starts in
                    // its false state.
                    val detailBinding = audioRoomChatPopupView.binding
                    if (detailBinding != null) {
                        detailBinding.rvMessage.layoutManager = LinearLayoutManager(detailBinding.root.context)
                        detailBinding.ivSend.setOnClickListener(AudioRoomChatPopupViewLambda2(audioRoomChatPopupView, 3))
                        detailBinding.ivGift.setOnClickListener(AudioRoomChatPopupViewLambda2(audioRoomChatPopupView, 4))
                        audioRoomChatPopupView.updateGiftButtonState(false)
                        // The keyboard's editor action is handled by
                        // PrivateChatEditorActionListener with selector 7.
                        detailBinding.etChatInput.setOnEditorActionListener(PrivateChatEditorActionListener(audioRoomChatPopupView, 7))
                        // The message list's scroll listener is added on every open. Each open has
                        // a new RecyclerView, so there is one listener per list.
                        detailBinding.rvMessage.addOnScrollListener(DetailInputScrollListener(audioRoomChatPopupView))
                    }
                    audioRoomChatPopupView.binding?.let { binding ->
                        val layoutParams = binding.layoutChatInput.layoutParams as? ViewGroup.MarginLayoutParams
                        if (layoutParams != null) {
                            // The base bottom margin is recorded only the first time and kept on
                            // the popup. Each insets pass then adds the keyboard height to that
                            // base instead of to the last adjusted value. With a base of 12px and
                            // an 800px keyboard the margin becomes 812; when the keyboard hides it
                            // returns to 12. Without the saved base, a second pass would give
                            // 1612.
                            if (audioRoomChatPopupView.originalChatInputBottomMargin == null) {
                                audioRoomChatPopupView.originalChatInputBottomMargin = layoutParams.bottomMargin
                            }
                            // Keeps the chat input above the soft keyboard.
                            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                                // When the base is missing, 0 is used instead.
                                layoutParams.bottomMargin =
                                    (audioRoomChatPopupView.originalChatInputBottomMargin ?: 0) + imeBottom
                                binding.layoutChatInput.layoutParams = layoutParams
                                // The insets are returned unconsumed, so child views still receive
                                // them.
                                insets
                            }
                            // This asks for an insets dispatch so the listener runs for the
                            // current keyboard state rather than waiting for the next change.
                            ViewCompat.requestApplyInsets(binding.root)
                        }
                    }
                    // The sheet opens on the conversation page.
                    audioRoomChatPopupView.showConversationPage()
                    val chatHostActivity = audioRoomChatPopupView.hostActivity
                    // Conversations are fetched only when the popup has a host activity and
                    // AuthManager reports isRefreshed. Otherwise the list keeps whatever the
                    // reused adapter already holds.
                    if (chatHostActivity != null && AuthManager.isRefreshed) {
                        chatHostActivity.lifecycleScope.launch {
                            fetchConversations(audioRoomChatPopupView)
                        }
                    }
                    // The popup is added to the IM socket listeners on each open. EventBus
                    // registration is guarded because EventBus throws if an object that is already
                    // registered registers again.
                    IMSocketClient.listeners.add(audioRoomChatPopupView)
                    if (!EventBus.getDefault().isRegistered(audioRoomChatPopupView)) {
                        EventBus.getDefault().register(audioRoomChatPopupView)
                    }
                    val dialogContentView = createdBinding.root
                    val menu = BottomMenu.build()
                    menu.setMenuList(emptyArray<String>())
                    menu.setBottomNonSafetyAreaBySelf(true)
                    menu.show()
                    menu.setAllowInterceptTouch(true)
                    menu.setBackgroundColorRes(R.color.color_transparent)
                    menu.setMaskColor(ContextCompat.getColor(hostActivity, R.color.color_transparent))
                    // Unlike the game and ranking sheets, this sheet uses DialogX's
                    // DIALOG_FRAGMENT implementation mode.
                    menu.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                    // The new root is wrapped in RoomShareCustomView with selector 3.
                    menu.setCustomView(RoomShareCustomView(3, dialogContentView))
                    menu.isCancelable = true
                    audioRoomChatPopupView.dialog = menu
                }
            }

            // Id 20 clears the activity's reply state.
            20 -> {
                hostActivity.clearReplyState()
            }

            // Id 17 resends the last gift with the same gift, count and target uid list. If no
            // gift has been sent yet, lastGiftSend is null and nothing happens.
            17 -> {
                hostActivity.lastGiftSend?.let { lastSend ->
                    hostActivity.sendGiftRequest(lastSend.gift, lastSend.count, lastSend.targetUidList)
                }
            }

            // Id 13 opens the treasure box detail. When a cached detail exists, it is rendered at
            // once and the refresh runs without a loading dialog. When there is no cache, the
            // loading dialog is shown first. In both cases showTreasureBoxDetailDialog is called,
            // and it is told whether the loading dialog was shown.
            13 -> {
                // A blank room uid counts as missing, so the branch does nothing.
                val roomUid = RoomDataManager.mRoomInfo?.roomUid?.takeIf { it.isNotBlank() }
                if (roomUid != null) {
                    val cachedDetail = hostActivity.treasureBoxDetailCache
                    val shouldShowLoading = cachedDetail == null
                    if (cachedDetail != null) {
                        hostActivity.renderTreasureBoxDetailDialog(cachedDetail)
                    }
                    if (shouldShowLoading) {
                        hostActivity.loadingDialog.show()
                    }
                    hostActivity.lifecycleScope.launch {
                        hostActivity.showTreasureBoxDetailDialog(roomUid, shouldShowLoading)
                    }
                }
            }

            // Id 14 dismisses the treasure box dialog if it exists.
            14 -> {
                hostActivity.treasureBoxDetailDialog?.dismiss()
            }

            // Id 7 toggles the user's own microphone. It runs only after socket room entry, and
            // only when the user holds a mic seat, which getMicPositionByUid reports as a position
            // other than -1.
            7 -> {
                if (hostActivity.isSocketEnterRoom) {
                    val selfPosition = RoomDataManager.getMicPositionByUid(AuthManager.getUserId())
                    if (selfPosition != -1) {
                        val micInfo = RoomDataManager.getMicInfoByPosition(selfPosition)
                        val isBanMic = micInfo?.mMember?.isBanMic
                        // The toggle is skipped when the seat's member is banned from the mic or
                        // RTC is in the audience role.
                        if (!isBanMic.isTrue() && !RTCManager.isAudienceRole) {
                            val isMuted = micInfo?.mMember?.isCloseMic.isTrue()
                            // The new state is the opposite of the member's isCloseMic flag. For
                            // example, isCloseMic 1 gives isMuted true and nextMuted false: RTC
                            // input is unmuted, the stored flag becomes 0, and the socket sends 0.
                            val nextMuted = !isMuted
                            // The RTC engine is muted first. The seat model, the seat view, the
                            // button icon and the server are then updated to match.
                            RTCManager.setMicrophoneInputMuted(nextMuted)
                            (RoomDataManager.mMicQueueMemberMap[selfPosition] as? RoomMicModel)?.let {
                                it.mMember?.isCloseMic = if (isMuted) 0 else 1
                            }
                            val roomMicAdapter = hostActivity.roomMicAdapter
                            // The position is checked against the adapter's item count before
                            // speakerMap is written or a holder is looked up.
                            if (selfPosition >= 0 && selfPosition < roomMicAdapter.items.size) {
                                // speakerMap keeps the new state so a later rebind of this seat
                                // shows it.
                                roomMicAdapter.speakerMap[selfPosition] = nextMuted
                                val recyclerView = roomMicAdapter.recyclerView
                                // findViewHolderForAdapterPosition returns null for a seat that is
                                // not laid out. No branch of the when matches then, and only
                                // speakerMap carries the change. The four holder types share the
                                // same three mic views and get the same update.
                                when (val holder = recyclerView.findViewHolderForAdapterPosition(selfPosition)) {
                                    is RoomMicAdapter.VH9 -> RoomMicAdapter.updateMicStateViews(
                                        nextMuted,
                                        holder.binding.ivMicWave,
                                        holder.binding.ivMicActive,
                                        holder.binding.ivMicInactive
                                    )
                                    is RoomMicAdapter.VH15 -> RoomMicAdapter.updateMicStateViews(
                                        nextMuted,
                                        holder.binding.ivMicWave,
                                        holder.binding.ivMicActive,
                                        holder.binding.ivMicInactive
                                    )
                                    is RoomMicAdapter.VH20 -> RoomMicAdapter.updateMicStateViews(
                                        nextMuted,
                                        holder.binding.ivMicWave,
                                        holder.binding.ivMicActive,
                                        holder.binding.ivMicInactive
                                    )
                                    is RoomMicAdapter.VH30 -> RoomMicAdapter.updateMicStateViews(
                                        nextMuted,
                                        holder.binding.ivMicWave,
                                        holder.binding.ivMicActive,
                                        holder.binding.ivMicInactive
                                    )
                                }
                            }
                            hostActivity.updateMicButtonIcon()
                            // The server is sent userSetCloseMic with the room id and 1 for muted
                            // or 0 for open, and UpMicCallback with selector 2 handles the reply.
                            AppWebsocketClient.send(
                                BaseSocketReq(
                                    "userSetCloseMic",
                                    SocketCloseMicReq(hostActivity.mRoomId, if (nextMuted) 1 else 0)
                                ),
                                UpMicCallback(2)
                            )
                        }
                    }
                }
            }

            // Id 3 opens the online user list. The popup is created once, and the count passed to
            // it is parsed from the online count label.
            3 -> {
                if (hostActivity.roomOnlineUserPopupView == null) {
                    hostActivity.roomOnlineUserPopupView = RoomOnlineUserPopupView()
                }
                hostActivity.roomOnlineUserPopupView?.let { roomOnlineUserPopupView ->
                    val roomOnLineCount = hostActivity.vb.tvOnlineUSerCount.text?.toString()?.toIntOrNull() ?: 0
                    roomOnlineUserPopupView.show(hostActivity, roomOnLineCount, false, -1)
                }
            }

            // Id 10 sends the chat message through the activity.
            10 -> {
                hostActivity.sendChatMessage()
            }

            // Id 12 opens text input only after socket room entry. When the room chat is muted
            // (isRoomChatMute == 1), a toast is shown and the method returns before the input
            // opens.
            12 -> {
                if (hostActivity.isSocketEnterRoom) {
                    if (RoomDataManager.mRoomInfo?.isRoomChatMute == 1) {
                        ToastTools.show(hostActivity.getString(R.string.ban_chat_tip))
                        return
                    }
                    hostActivity.showChatInput()
                }
            }

            // Id 11 sends an image. It applies the same entry and mute checks as id 12 and adds a
            // VIP check.
            11 -> {
                if (hostActivity.isSocketEnterRoom) {
                    if (RoomDataManager.mRoomInfo?.isRoomChatMute == 1) {
                        ToastTools.show(hostActivity.getString(R.string.ban_chat_tip))
                        return
                    }
                    // Levels below 3 are refused. VIP level 2 shows the VIP-required toast, while
                    // level 3 continues to the picker.
                    if (UserManager.vipLevel < 3) {
                        ToastTools.show(hostActivity.getString(R.string.chat_image_vip_required))
                        return
                    }
                    // The AndroidX PickVisualMedia contract is launched restricted to images, and
                    // the result goes to the activity's chatImagePickLauncher.
                    val pickVisualMedia = ActivityResultContracts.PickVisualMedia.ImageOnly
                    hostActivity.chatImagePickLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(pickVisualMedia).build())
                }
            }

            // Id 9 opens a lucky bag result. Nothing happens when the count is zero or negative,
            // or when the id list is empty. Otherwise the first id is used.
            9 -> {
                if (hostActivity.luckyBagCount <= 0) {
                    return
                }
                val targetId = hostActivity.superLuckyBagIds.firstOrNull() ?: return
                // The loading dialog is shown before the coroutine starts. true is passed along
                // with the id.
                hostActivity.loadingDialog.show()
                hostActivity.lifecycleScope.launch {
                    hostActivity.showLuckyBagResultPopup(targetId, true)
                }
            }

            // Id 8 opens the "more actions" grid.
            8 -> {
                if (hostActivity.isSocketEnterRoom) {
                    val onMic = RoomDataManager.isOnMic(AuthManager.getUserId())
                    val showManageActions = RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()
                    val isRoomChatMute = RoomDataManager.mRoomInfo?.isRoomChatMute == 1
                    // Everyone gets six base actions. Owners and sub-hosts also get COUNTER,
                    // inserted at index 1, and TEXT at the end, and MUSIC only when they are also
                    // on a mic. An owner on a mic sees 9 items in this order: LUCKY_BAG, COUNTER,
                    // DICE, GUESS, CLEAR_CHAT, MUTE, EFFECT, TEXT, MUSIC. In the 4-column grid
                    // that is 3 rows, against 2 rows for the 6 base items.
                    val actionTypes = mutableListOf(
                        ActionType.LUCKY_BAG, ActionType.DICE, ActionType.GUESS,
                        ActionType.CLEAR_CHAT, ActionType.MUTE, ActionType.EFFECT
                    )
                    if (showManageActions) {
                        actionTypes.add(1, ActionType.COUNTER)
                        actionTypes.add(ActionType.TEXT)
                        if (onMic) {
                            actionTypes.add(ActionType.MUSIC)
                        }
                    }
                    if (hostActivity.roomMoreActionPopupView == null) {
                        hostActivity.roomMoreActionPopupView = RoomMoreActionPopupView()
                    }
                    hostActivity.roomMoreActionPopupView?.let { popupView ->
                        val isRemoteMute = RTCManager._isRemoteMute
                        // The listener is built from the activity with selector 1 and receives the
                        // chosen action type.
                        val actionListener = AudioRoomActivityLambda21(1, hostActivity)
                        popupView.dismiss()
                        // This is the same inflate-once-or-detach pattern as the other reusable
                        // popups. A View with a parent cannot be added to the new dialog.
                        if (popupView.binding == null) {
                            popupView.binding =
                                DialogRoomMoreActionBinding.inflate(LayoutInflater.from(hostActivity))
                            popupView.binding?.vNavHeight?.let {
                                it.expandVirtualNavMargin(0.0f)
                            }
                        } else {
                            val parent = popupView.binding?.root?.parent
                            val parentGroup = if (parent is ViewGroup) parent else null
                            parentGroup?.removeView(popupView.binding?.root)
                        }

                        val binding = popupView.binding
                        if (binding != null) {
                            val actionItems = ArrayList<ActionItem>()
                            for (type in actionTypes) {
                                // The when is used as an expression over the enum with no else
                                // branch, so it must cover every ActionType. Adding a new type
                                // does not compile until it is mapped here.
                                val item = when (type) {
                                    ActionType.DICE -> ActionItem(
                                        ActionType.DICE, R.mipmap.ic_room_more_dice, R.string.room_more_dice
                                    )
                                    ActionType.GUESS -> ActionItem(
                                        ActionType.GUESS, R.mipmap.ic_guess_btn, R.string.room_more_guess
                                    )
                                    ActionType.LUCKY_BAG -> ActionItem(
                                        ActionType.LUCKY_BAG, R.mipmap.ic_room_more_lucky_bag, R.string.room_more_lucky_bag
                                    )
                                    ActionType.COUNTER -> ActionItem(
                                        ActionType.COUNTER, R.mipmap.ic_counter_btn, R.string.room_more_counter
                                    )
                                    ActionType.CLEAR_CHAT -> ActionItem(
                                        ActionType.CLEAR_CHAT, R.mipmap.ic_room_more_clear_text, R.string.room_more_clear_chat
                                    )
                                    // When remote mute is on, the mute_off icon is shown;
                                    // otherwise the mute_on icon.
                                    ActionType.MUTE -> ActionItem(
                                        ActionType.MUTE,
                                        if (isRemoteMute) R.mipmap.ic_room_more_mute_off else R.mipmap.ic_room_more_mute_on,
                                        R.string.room_more_mute
                                    )
                                    // The text icon is "on" while room chat is not muted and "off"
                                    // while it is.
                                    ActionType.TEXT -> ActionItem(
                                        ActionType.TEXT,
                                        if (!isRoomChatMute) R.mipmap.ic_room_more_text_on else R.mipmap.ic_room_more_text_off,
                                        R.string.room_more_text
                                    )
                                    ActionType.EFFECT -> ActionItem(
                                        ActionType.EFFECT, R.mipmap.ic_room_more_effect, R.string.room_more_effect
                                    )
                                    ActionType.MUSIC -> ActionItem(
                                        ActionType.MUSIC, R.mipmap.ic_room_more_music, R.string.room_more_music
                                    )
                                }
                                actionItems.add(item)
                            }
                            // The adapter and its click lambda are created on the first open only.
                            // The lambda dismisses the sheet and then passes the item type to the
                            // action listener it captured at that time.
                            if (popupView.adapter == null) {
                                popupView.adapter = ActionAdapter { item ->
                                    popupView.dismiss()
                                    actionListener.invoke(item.type)
                                }
                            }
                            binding.rvActions.layoutManager = GridLayoutManager(hostActivity, 4)
                            binding.rvActions.adapter = popupView.adapter
                            // Items are replaced in full on every open, so the grid shows the
                            // current role, mic and mute state instead of the list from an earlier
                            // open.
                            popupView.adapter?.let { adapter ->
                                adapter.items.clear()
                                adapter.items.addAll(actionItems)
                                adapter.notifyDataSetChanged()
                            }
                            val contentView = binding.root
                            val bottomMenu = BottomMenu.build()
                            bottomMenu.setMenuList(emptyArray<String>())
                            bottomMenu.setBottomNonSafetyAreaBySelf(true)
                            bottomMenu.show()
                            bottomMenu.setAllowInterceptTouch(true)
                            bottomMenu.setBackgroundColorRes(R.color.color_transparent)
                            bottomMenu.setMaskColor(ContextCompat.getColor(hostActivity, R.color.color_transparent))
                            bottomMenu.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                            // The root is wrapped in RoomShareCustomView with selector 7.
                            bottomMenu.setCustomView(RoomShareCustomView(7, contentView))
                            bottomMenu.isCancelable = true
                            popupView.dialog = bottomMenu
                        }
                    }
                }
            }

            // Id 6 opens the emotion panel. A new popup is created on each click and given the
            // room id and the activity.
            6 -> {
                val emotionPopupView = AudioRoomEmotionPopupView()
                val roomId = hostActivity.mRoomId
                emotionPopupView.mRoomId = roomId
                emotionPopupView.roomActivity = hostActivity
                if (emotionPopupView.binding == null) {
                    emotionPopupView.binding =
                        DialogAudioRoomEmotionPopupBinding.inflate(LayoutInflater.from(hostActivity))
                    emotionPopupView.binding?.vNavHeight?.let { it.expandVirtualNavHeight() }
                } else {
                    val parent = emotionPopupView.binding?.root?.parent
                    val parentGroup = if (parent is ViewGroup) parent else null
                    parentGroup?.removeView(emotionPopupView.binding?.root)
                }

                val bottomMenu = BottomMenu.build()
                bottomMenu.setMenuList(emptyArray<String>())
                bottomMenu.setBottomNonSafetyAreaBySelf(true)
                bottomMenu.show()
                bottomMenu.setAllowInterceptTouch(true)
                bottomMenu.setBackgroundColorRes(R.color.color_transparent)
                bottomMenu.setMaskColor(hostActivity.getColor(R.color.color_transparent))
                // Unlike most sheets here, this one sets a corner radius from the sw_16dp
                // dimension.
                bottomMenu.radius = hostActivity.resources.getDimensionPixelSize(R.dimen.sw_16dp).toFloat()
                bottomMenu.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                val emotionView = emotionPopupView.binding!!.root
                // The content comes from GiftMenuPopupViewOnBind with selector 3. It is cast to
                // OnBindView<BottomDialog> to fit setCustomView, and the unchecked cast is
                // suppressed.
                bottomMenu.setCustomView(
                    @Suppress("UNCHECKED_CAST")
                    (GiftMenuPopupViewOnBind(
                        emotionView,
                        3,
                        emotionPopupView
                    ) as OnBindView<BottomDialog>)
                )
                emotionPopupView.dialog = bottomMenu
            }

            // Id 4 opens the room owner/info popup. The popup is created once and reused.
            4 -> {
                if (hostActivity.audioRoomOwnerPopupView == null) {
                    hostActivity.audioRoomOwnerPopupView = AudioRoomOwnerPopupView()
                }
                hostActivity.audioRoomOwnerPopupView?.let { roomOwnerPopupView ->
                    val ownerActionListener: () -> Unit = { AudioRoomActivityLambda10(4, hostActivity)() }
                    val mainThemeActionListener: () -> Unit = { AudioRoomActivityLambda10(5, hostActivity)() }
                    roomOwnerPopupView.dismiss()
                    if (roomOwnerPopupView.binding == null) {
                        roomOwnerPopupView.binding =
                            DialogRoomInfoPopupBinding.inflate(LayoutInflater.from(hostActivity))
                        roomOwnerPopupView.binding?.vNavHeight?.let {
                            it.expandVirtualNavMargin(0.0f)
                        }
                    } else {
                        val parent = roomOwnerPopupView.binding?.root?.parent
                        val parentGroup = if (parent is ViewGroup) parent else null
                        parentGroup?.removeView(roomOwnerPopupView.binding?.root)
                    }

                    val binding = roomOwnerPopupView.binding
                    if (binding != null) {
                        val contentView = binding.root
                        val bottomMenu = BottomMenu.build()
                        bottomMenu.setMenuList(emptyArray<String>())
                        bottomMenu.setBottomNonSafetyAreaBySelf(true)
                        bottomMenu.show()
                        bottomMenu.setAllowInterceptTouch(true)
                        bottomMenu.setBackgroundColorRes(R.color.color_transparent)
                        bottomMenu.setMaskColor(ContextCompat.getColor(hostActivity, R.color.color_transparent))
                        // The corner radius is 16dp converted to pixels with dip2px.
                        bottomMenu.radius = dip2px(16f).toFloat()
                        bottomMenu.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                        // PopupBindView gets both callbacks and the content root, so the popup can
                        // trigger owner and theme actions on the activity.
                        bottomMenu.setCustomView(
                            AudioRoomOwnerPopupView.PopupBindView(
                                roomOwnerPopupView,
                                hostActivity,
                                ownerActionListener,
                                mainThemeActionListener,
                                contentView
                            )
                        )
                        roomOwnerPopupView.dialog = bottomMenu
                    }
                }
            }

            // Id 5 likes the room. isRoomLikeRequesting is set before the coroutine starts, so
            // further clicks are ignored while it stays true.
            5 -> {
                if (!hostActivity.isRoomLikeRequesting) {
                    // A blank or missing owner uid returns without doing anything.
                    val roomOwnerUid =
                        RoomDataManager.mRoomInfo?.roomUid?.takeIf { it.isNotBlank() } ?: return
                    // In one's own room the like control is hidden and no request is sent.
                    if (roomOwnerUid == AuthManager.getUserId()) {
                        hostActivity.vb.vRoomInfo.setLikeVisible(false)
                    } else {
                        hostActivity.isRoomLikeRequesting = true
                        hostActivity.lifecycleScope.launch {
                            hostActivity.handleRoomLikeClick(roomOwnerUid)
                        }
                    }
                }
            }

            // Id 1 reacts only when the music module and its player view exist.
            1 -> {
                hostActivity.rtcMusicModule?.musicPlayerView?.let { musicPlayerLayoutMusic ->
                    musicPlayerLayoutMusic.onPlanFold?.let { onPlanFold ->
                        // The fold callback holds its owning MusicModule.
                        val musicModule = (onPlanFold as MusicPlanFoldListener).sink
                        // The tip is hidden only when the module has an activity. The music box
                        // animation plays either way.
                        musicModule.activity?.setMusicTipVisible(false)
                    }
                    musicPlayerLayoutMusic.showMusicBoxAnim(true)
                }
            }

            // Id 2 opens the in-room ranking. The popup is created once, and its binding is
            // inflated once or detached for reuse.
            2 -> {
                if (hostActivity.rankingInRoomPopupView == null) {
                    hostActivity.rankingInRoomPopupView = RankingInRoomPopupView()
                }
                hostActivity.rankingInRoomPopupView?.let { roomRankPopupView ->
                    roomRankPopupView.dismiss()
                    if (roomRankPopupView.binding == null) {
                        roomRankPopupView.binding =
                            PopupRoomRankBinding.inflate(LayoutInflater.from(hostActivity))
                        roomRankPopupView.binding?.vNavHeight?.let {
                            it.expandVirtualNavMargin(0.0f)
                        }
                    } else {
                        val parent = roomRankPopupView.binding?.root?.parent
                        val parentGroup = if (parent is ViewGroup) parent else null
                        parentGroup?.removeView(roomRankPopupView.binding?.root)
                    }

                    val binding = roomRankPopupView.binding
                    if (binding != null) {
                        val contentView = binding.root
                        // The ranking content is bound with selector 0 and the host activity.
                        // Unlike most branches, no DIALOG_FRAGMENT mode is set on this sheet.
                        val rankingCustomView = RankingInRoomOnBind<BottomDialog>(
                            roomRankPopupView,
                            hostActivity,
                            contentView,
                            0
                        )
                        val bottomMenu = BottomMenu.build()
                        bottomMenu.setMenuList(emptyArray<String>())
                        bottomMenu.setBottomNonSafetyAreaBySelf(true)
                        bottomMenu.show()
                        bottomMenu.setAllowInterceptTouch(true)
                        bottomMenu.setBackgroundColorRes(R.color.color_transparent)
                        bottomMenu.setMaskColor(ContextCompat.getColor(hostActivity, R.color.color_transparent))
                        bottomMenu.setCustomView(rankingCustomView)
                        bottomMenu.isCancelable = true
                        roomRankPopupView.dialog = bottomMenu
                    }
                }
            }

            else -> {
                // The share sheet is the else branch, so it handles every id not listed above. The
                // popup is created once and its binding is reused across opens.
                if (hostActivity.roomSharePopupView == null) {
                    hostActivity.roomSharePopupView = RoomSharePopupView()
                }
                hostActivity.roomSharePopupView?.let { roomSharePopupView ->
                    roomSharePopupView.dismiss()
                    if (roomSharePopupView.binding == null) {
                        roomSharePopupView.binding =
                            DialogRoomShareBinding.inflate(LayoutInflater.from(hostActivity))
                    } else {
                        val parent = roomSharePopupView.binding?.root?.parent
                        val parentGroup = if (parent is ViewGroup) parent else null
                        parentGroup?.removeView(roomSharePopupView.binding?.root)
                    }

                    val binding = roomSharePopupView.binding
                    if (binding != null) {
                        // The five share targets differ only by selector, 0 to 4. They are
                        // attached again on each open with setDelayOnClickListener, which replaces
                        // the listeners from the previous open.
                        binding.llCopyLink.setDelayOnClickListener(
                            ShareClickListener(roomSharePopupView, hostActivity, 0)
                        )
                        binding.llWhatsapp.setDelayOnClickListener(
                            ShareClickListener(roomSharePopupView, hostActivity, 1)
                        )
                        binding.llFacebook.setDelayOnClickListener(
                            ShareClickListener(roomSharePopupView, hostActivity, 2)
                        )
                        binding.llInstagram.setDelayOnClickListener(
                            ShareClickListener(roomSharePopupView, hostActivity, 3)
                        )
                        binding.llInvitation.setDelayOnClickListener(
                            ShareClickListener(roomSharePopupView, hostActivity, 4)
                        )
                        val contentView = binding.root
                        val bottomMenu = BottomMenu.build()
                        bottomMenu.setMenuList(emptyArray<String>())
                        bottomMenu.setBottomNonSafetyAreaBySelf(true)
                        bottomMenu.show()
                        bottomMenu.setAllowInterceptTouch(true)
                        bottomMenu.setBackgroundColorRes(R.color.color_transparent)
                        // This is the only sheet here with a 60% black mask instead of a
                        // transparent one, so the room behind is dimmed.
                        bottomMenu.setMaskColor(ContextCompat.getColor(hostActivity, R.color.color_black_60))
                        bottomMenu.setCustomView(
                            RoomShareCustomView(
                                0,
                                contentView
                            )
                        )
                        bottomMenu.isCancelable = true
                        roomSharePopupView.dialog = bottomMenu
                    }
                }
            }
        }
    }
}
