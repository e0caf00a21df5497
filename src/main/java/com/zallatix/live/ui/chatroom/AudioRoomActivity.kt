package com.zallatix.live.ui.chatroom

import com.zallatix.live.ui.chatroom.views.GiftComboButtonView
import com.zallatix.live.ui.chatroom.ext.ChatRoomPingManager
import com.zallatix.live.ui.chat.PrivateChatEditorActionListener
import com.zallatix.live.ui.chat.PrivateChatLayoutListener
import android.net.Uri
import androidx.core.content.ContextCompat
import com.zallatix.live.service.RoomForegroundService
import com.zallatix.live.ui.chatroom.startRoomStayTimeoutCheck as roomStayTimeoutCheck
import com.zallatix.live.ui.chatroom.views.SpanMention
import com.zallatix.live.dto.SocketMentionBean
import android.text.Spanned
import android.graphics.BitmapFactory
import kotlinx.coroutines.withContext
import com.zallatix.live.common.tools.ImageLoaders
import com.zallatix.live.dto.SocketSendPictureMsgReq
import com.chad.library.adapter4.BaseQuickAdapter
import com.zallatix.live.ui.chatroom.views.MicAction
import com.zallatix.live.ui.chatroom.views.MicOperateActionSheetOnBindView
import com.zallatix.live.ui.chatroom.views.GameInRoomPopupView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogMicOperateActionSheetBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogTreasureBoxDetailBinding
import com.zallatix.live.dto.TreasureBoxBackBoxItem
import androidx.activity.result.contract.ActivityResultContracts
import com.zallatix.live.ui.chatroom.gift.GiftPlayListener
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.common.tools.ToastTools
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.graphics.Point
import android.view.ViewGroup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutRoomHalfGameBinding
import com.zallatix.live.ui.chatroom.music.view.MusicModule
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupView
import com.zallatix.live.ui.chatroom.views.AudioRoomOwnerPopupView
import com.zallatix.live.ui.chatroom.views.RankingInRoomPopupView
import com.zallatix.live.ui.chatroom.views.RedPacketSendPopupView
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView
import com.zallatix.live.ui.chatroom.views.RoomOnlineUserPopupView
import com.zallatix.live.ui.chatroom.views.RoomSharePopupView
import com.zallatix.live.ui.home.game.YomiGameWebView
import com.zallatix.live.ui.home.game.HomeGameItem
import com.zallatix.live.dto.TreasureBoxBackBoxResp
import com.zallatix.live.dto.SocketRoomCounterInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import android.widget.ImageView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.ext.isTrue
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.MicInfo
import com.zallatix.live.dto.RTCSpeakerInfoResp
import com.zallatix.live.dto.RoomBlockListResp
import com.zallatix.live.dto.SocketDiceMsgNotice
import com.zallatix.live.dto.SocketEmoMsgNotice
import com.zallatix.live.dto.SocketGiftMsgNotice
import com.zallatix.live.dto.SocketGiftMsgNoticeData
import com.zallatix.live.dto.SocketGuessMsgNotice
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.dto.SocketNoticeCpRequestData
import com.zallatix.live.dto.SocketNoticeCpRequestResp
import com.zallatix.live.dto.SocketNoticeRedPacketMsgDataItem
import com.zallatix.live.dto.SocketRoomCounterNotice
import com.zallatix.live.dto.SocketSendLuckyBagMsgNoticeData
import com.zallatix.live.dto.SocketTreasureBoxFloatItem
import com.zallatix.live.dto.SocketUpdateMicCountResp
import com.zallatix.live.dto.TreasureBoxProcessBean
import com.zallatix.live.dto.TreasureBoxRewardNoticeBean
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.net.socket.AppWebsocketMsgMnLambda10
import com.zallatix.live.net.socket.AppWebsocketMsgMnLambda14
import com.zallatix.live.net.socket.AppWebsocketMsgMnLambda16
import com.zallatix.live.net.socket.GiftMenuExpRefresh
import com.zallatix.live.net.socket.MicListUpdate
import com.zallatix.live.net.socket.ShowGiftFloatAnim
import com.zallatix.live.net.socket.WebsocketMsgCallback
import com.zallatix.live.net.socket.WebsocketMsgTask
import com.zallatix.live.net.socket.WebsocketToastAction
import com.zallatix.live.ui.chat.HomeChatFragmentLambda3
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter
import com.zallatix.live.ui.chatroom.adapter.RoomMicAdapter
import com.zallatix.live.ui.chatroom.gift.GiftReceiveBean
import com.zallatix.live.ui.chatroom.views.entry.EnterRoomManager
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.zallatix.live.common.events.EBRoomBlockList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogCoupleAskBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutRoomEntryEffectBinding
import com.zallatix.live.common.events.EBNoticeCpRequest
import com.zallatix.live.ui.chatroom.views.RankingInRoomOnBind
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.KeyboardUtils
import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomBinding
import com.zallatix.live.common.ReportService
import com.zallatix.live.common.ext.formatKM
import com.zallatix.live.common.ext.getLangFromJson
import com.google.gson.Gson
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.dto.LuckyBagListResp
import com.zallatix.live.dto.SWTokenResp
import com.zallatix.live.dto.SocketEnterRoomReq
import com.zallatix.live.dto.SocketLeaveRoomReq
import com.zallatix.live.dto.SocketEnterRoomResp
import com.zallatix.live.dto.SocketSendTextMsgReq
import com.zallatix.live.dto.SocketUpMicReq
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.net.socket.UpMicCallback
import com.zallatix.live.dto.SocketLeaveMicReq
import com.zallatix.live.dto.SocketReplyMessageBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.MessageCountManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.MiniRoomState
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.model.RoomInfoModel
import com.zallatix.live.net.http.ApiMiscUrl
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.AppWebsocketMsgMn
import com.zallatix.live.net.socket.startMessageLoop
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupView
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupViewListener
import com.zallatix.live.common.events.EBNoticeRecharge
import com.zallatix.live.ui.chatroom.views.RedPacketResPopupView
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import com.zallatix.live.ui.chatroom.views.SendGiftTargetUserBean
import com.zallatix.live.ui.listener.ChatRoomEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The audio room screen. Entry runs through EnterRoomNormally: room info, password, RTC token,
 * join, then the room socket's enterRoom (SocketEnterRoomCallback retries it up to 3 times).
 */
class AudioRoomActivity : BaseActivity(), ChatRoomEventListener {

    val TAG = "AudioRoomActivity"

    val vb: ActivityAudioRoomBinding by lazy { ActivityAudioRoomBinding.inflate(layoutInflater) }

    var mRoomId: String = ""
    var roomUserId: Long = 0L
    var isSocketEnterRoom = false

    /** IO work tied to this screen; cancelled in onDestroy. */
    val coroutineScopeIo = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Own-mic leave tracking, read by the mic actions and the user card.
    var expectedSelfMicLeave = false
    var pendingForcedMicToastJob: Job? = null
    var pendingForcedMicToastPosition: Int? = null
    var lastSelfMicOnAt = 0L

    var isKeyboardAvoidBlocked = false

    // Chat input
    var pendingReplyMessage: SocketReplyMessageBean? = null
    var isChatInputPendingShow = false
    var wasKeyboardVisible = false

    // Lucky bags
    var luckyBagList: LuckyBagListResp? = null
    private var isFetchingLuckyBagList = false
    val pendingLuckyBagFollowUids = HashSet<String>()
    var redPacketResPopupView: RedPacketResPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        currentInstance = this
        mRoomId = intent.getStringExtra(KEY_OF_ROOM_ID).orEmpty()
        AppWebsocketMsgMn.chatRoomEventListener = this
        // Pushes reach this screen through the 150 ms message loop (undone by ExitRoomPopupView on minimize).
        AppWebsocketMsgMn.micStateMessagesEnabled = true
        if (AppWebsocketMsgMn.schedulerJob?.isActive != true) {
            AppWebsocketMsgMn.schedulerJob = AppWebsocketMsgMn.coroutineScope.launch { startMessageLoop() }
        }
        RTCManager.onRTCListener = this
        EventBus.getDefault().register(this)
        onBackPressedDispatcher.addCallback(this, ExitBackPressedCallback(this))
        vb.etChatInput.setOnKeyListener(ChatInputEnterKeyListener(this))
        vb.ivExit.setOnClickListener(AudioRoomClickListener(0, this))
        vb.ivMusicFixed.setOnClickListener(AudioRoomClickListener(1, this))
        vb.llRankStat.setOnClickListener(AudioRoomClickListener(2, this))
        vb.llUserStat.setOnClickListener(AudioRoomClickListener(3, this))
        vb.vRoomInfo.setOnClickListener(AudioRoomClickListener(4, this))
        vb.vRoomInfo.setOnLikeClickListener(AudioRoomClickListener(5, this))
        vb.btnEmo.setOnClickListener(AudioRoomClickListener(6, this))
        vb.btnMic.setOnClickListener(AudioRoomClickListener(7, this))
        vb.btnMoreFunc.setOnClickListener(AudioRoomClickListener(8, this))
        vb.flLuckyBag.setOnClickListener(AudioRoomClickListener(9, this))
        vb.ivSend.setOnClickListener(AudioRoomClickListener(10, this))
        vb.ivSendImg.setOnClickListener(AudioRoomClickListener(11, this))
        vb.btnChat.setOnClickListener(AudioRoomClickListener(12, this))
        vb.flTreasureBox.setOnClickListener(AudioRoomClickListener(13, this))
        vb.btnMessage.setOnClickListener(AudioRoomClickListener(15, this))
        // The message button's badge: unread private messages, as the main screen's chat tab shows them.
        MessageCountManager.allMessageCount.observe(this) { AudioRoomActivityLambda21(0, this)(it) }
        vb.vGifComboAniView.setOnClickListener(AudioRoomClickListener(17, this))
        vb.btnGame.setOnClickListener(AudioRoomClickListener(18, this))
        vb.btnGift.setOnClickListener(AudioRoomClickListener(19, this))
        vb.tvReplyClose.setOnClickListener(AudioRoomClickListener(20, this))
        vb.ivShare.setOnClickListener(AudioRoomClickListener(21, this))
        vb.etChatInput.setOnEditorActionListener(PrivateChatEditorActionListener(this, 1))
        vb.etChatInput.filters = arrayOf(AudioRoomMentionInputFilter(this))
        // The chat bar (llInputContainer) shows while the input is pending or the keyboard is up.
        vb.root.viewTreeObserver.addOnGlobalLayoutListener(PrivateChatLayoutListener(this, vb.root))
        val seatTap = AudioRoomActivityExternalSyntheticLambda8(this, 0)
        @Suppress("UNCHECKED_CAST")
        roomMicAdapter.setOnItemClickListener { adapter, view, position ->
            seatTap.onItemClick(adapter as BaseQuickAdapter<Any, *>, view, position)
        }
        if (intent.getBooleanExtra(KEY_IS_MINIMIZE_RETURN_ROOM, false) && RoomDataManager.roomId == mRoomId) {
            // Back from the mini-room bar: the room was never left, so its state is shown again.
            MiniRoomState.setMinimizeStatus(false)
            RoomDataManager.mRoomInfo?.let { applyRoomInfoForEnter(it, false, true, true) }
            lifecycleScope.launch { EnterRoomFromMinimized().run() }
        } else {
            lifecycleScope.launch { EnterRoomNormally(this@AudioRoomActivity).run() }
        }
    }

    override fun onDestroy() {
        if (currentInstance === this) currentInstance = null
        if (AppWebsocketMsgMn.chatRoomEventListener === this) AppWebsocketMsgMn.chatRoomEventListener = null
        if (RTCManager.onRTCListener === this) RTCManager.onRTCListener = null
        EventBus.getDefault().unregister(this)
        coroutineScopeIo.cancel()
        super.onDestroy()
    }

    /** The unread count is asked for again each time the room shows (its entry included). */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { requestMessageCount() }
    }

    // ─── Entry ─────────────────────────────────────────────────────────────

    /** RTC token for the room; role 1 broadcaster, 2 audience. */
    suspend fun getSWToken(role: Int): SWTokenResp? = runCatching {
        RxHttp.get(ApiMiscUrl.GET_SW_TOKEN)
            .addQuery("roomId", mRoomId)
            .addQuery("role", role)
            .toAwaitResponse<SWTokenResp>()
            .await()
    }.getOrNull()

    fun applyRoomInfoForEnter(info: RoomInfoModel, isEnter: Boolean, updateMic: Boolean, fromMinimize: Boolean) {
        RoomDataManager.roomId = mRoomId
        RoomDataManager.mRoomInfo = info
        info.roomUid?.toLongOrNull()?.let { roomUserId = it }
        vb.vRoomInfo.setView(info.roomAvatar, info.roomName, info.roomId ?: mRoomId, info.roomIsLock.isTrue())
        ImageTools.loadImage(this, vb.ivRoomBackground, info.roomBackgroundUrl, null)
        if (isEnter) info.roomUid?.let { lifecycleScope.launch { refreshRoomLikeVisibility(it) } }
        if (updateMic) initRoomMic()
        if (fromMinimize) {
            // The chat snapshot and the counts kept while minimized; seat pushes then reached no screen, so the
            // room socket's enterRoom answer gives the seats as they are now (and lets the buttons act again).
            runOnUiThread(AudioRoomActivityLambda24(0, this))
            onOnlineUserCountUpdate(RoomDataManager.onlineUserCount, RoomDataManager.onlineUserCountCurrent)
            onRoomCoinCountUpdate(RoomDataManager.roomCoinCount, RoomDataManager.roomCoinCountCurrent)
            val uid = AuthManager.longUserId ?: return
            AppWebsocketClient.send(BaseSocketReq("enterRoom", SocketEnterRoomReq(roomId = mRoomId, uid = uid)), SocketEnterRoomCallback(this, 0))
        }
    }

    /** Joins the room socket once the password, if any, is accepted. */
    fun startEnterRoomFlow(token: String) {
        val uid = AuthManager.longUserId ?: return
        RTCManager.joinChannel(this, token, mRoomId, uid.toInt())
        AppWebsocketClient.send(
            BaseSocketReq("enterRoom", SocketEnterRoomReq(roomId = mRoomId, uid = uid)),
            SocketEnterRoomCallback(this, 0),
        )
        startEnterRoomFlow()
    }

    fun onPasswordCheckFailed(dialog: Any?) {
        loadingDialog?.dismiss()
    }

    /** The enterRoom answer (SocketEnterRoomResp) holds the seats: they fill the queue map and the seat grid. */
    fun handleSocketEnterRoom(data: String?) {
        loadingDialog.dismiss() // shown while a room password is checked
        AppJsonTools.parseJson(SocketEnterRoomResp::class.java, data)?.let { resp ->
            resp.micList?.let { list ->
                RoomDataManager.mMicQueueMemberMap.clear()
                list.forEach { RoomDataManager.mMicQueueMemberMap.put(it.pos, RoomMicModel(it.info.mic, it.info.user, it.info.counterGold ?: 0L)) }
            }
            syncRoomCounterState(resp.counterInfo)
            initRoomMic()
        }
        fetchLuckyBagList()
        startRoomStayTimeoutCheck()
        RoomDataManager.mRoomInfo?.roomUid?.let { ChatRoomPingManager.start(it) }
        // The notification that leads back to the room while it runs minimized.
        runCatching { ContextCompat.startForegroundService(this, Intent(this, RoomForegroundService::class.java)) }
    }

    /** The first socket connection is still being set up: enter again once it is. */
    fun waitForSocketInitialized() {
        lifecycleScope.launch {
            while (AppWebsocketClient.isFirstInit) delay(200)
            EnterRoomNormally(this@AudioRoomActivity).run()
        }
    }

    // ─── Leaving ───────────────────────────────────────────────────────────

    fun leaveRoomForever() {
        finishAndClear()
    }

    fun finishAndClear() {
        if (AppWebsocketMsgMn.chatRoomEventListener === this) AppWebsocketMsgMn.chatRoomEventListener = null
        roomStayTimeoutJob?.cancel()
        stopService(Intent(this, RoomForegroundService::class.java))
        AppWebsocketClient.send(BaseSocketReq("leaveRoom", SocketLeaveRoomReq(mRoomId, null)), null)
        RoomDataManager.clear()
        RTCManager.leaveRoom()
        finish()
    }

    // ─── Room socket pushes ────────────────────────────────────────────────

    var onlineUserCurrent = 0L
    var coinCurrent = 0L

    /** A count with an older timestamp than the one shown is ignored. */
    fun onOnlineUserCountUpdate(count: Int, current: Long) {
        if (current < onlineUserCurrent) return
        onlineUserCurrent = current
        vb.tvOnlineUSerCount.text = if (count < 0) "0" else count.toString()
    }

    /** A room coin count below the one shown is a late message and is ignored. */
    fun onRoomCoinCountUpdate(coinNum: Long, current: Long) {
        if (current < coinCurrent) return
        coinCurrent = current
        vb.tvCoinCount.text = coinNum.formatKM()
    }

    fun onReceiveMessages(list: List<RoomChatMessageModel>) {
        vb.vChatMessage.addMessages(list)
    }

    fun onKickedOutOfRoom() {
        finishAndClear()
    }

    /** The signed-in user's level or exp changed: the open gift menu shows the new exp. */
    fun onUserLevelUpdate() = GiftMenuExpRefresh(0).run()

    fun onUserExpIncrease() = GiftMenuExpRefresh(0).run()

    // ─── Entry effects ─────────────────────────────────────────────────────

    /** Top float banners (game reward, gift, lucky bag, treasure box), built on first use. */
    internal var floatAniManager: RoomTopFloatAnimator? = null
        get() = field ?: RoomTopFloatAnimator(this, 0, "room_top_float", HomeGameFragment(), null, vb.floatAnimView)
            .also { field = it }

    var enterRoomManager: EnterRoomManager? = null

    fun showEntryFloat(member: RoomEntryMember) {
        val manager = enterRoomManager
            ?: EnterRoomManager(
                this, 0, "room_entry", HomeGameFragment(), true, 1,
                LayoutRoomEntryEffectBinding.bind(vb.viewStubEntry.inflate()).revEntry,
            )
                .also { enterRoomManager = it }
        manager.queue(member)
    }

    /** carType 1 is svga, 2 mp4 (HomeChatFragmentLambda3 k11 draws it). */
    fun playCarAnim(carType: Int, url: String) {
        HomeChatFragmentLambda3(11, Ref.IntRef().apply { element = carType }, url).invoke(this)
    }

    fun showFloatMessage(message: RoomFloatMessage) = ShowGiftFloatAnim(message, 0).invoke(this)

    // ─── Mic seats ─────────────────────────────────────────────────────────

    val roomMicAdapter = RoomMicAdapter()
    var micCount = 9
    var inviteUpMicDialog: CustomDialog? = null

    /** Rebuilds every seat from RoomDataManager's queue map (copies, so pushes update them one by one). */
    fun initRoomMic() {
        micCount = RoomDataManager.mRoomInfo?.roomMicCount ?: micCount
        val seats = (0 until micCount).mapNotNull { pos ->
            RoomDataManager.mMicQueueMemberMap[pos]?.let { RoomMicModel(it.mMicInfo, it.mMember, it.counterGold) }
        }
        if (vb.rvMic.layoutManager == null) {
            vb.rvMic.layoutManager = GridLayoutManager(this, 10).apply { spanSizeLookup = RoomMicSpanSizeLookup() }
        }
        if (vb.rvMic.adapter !== roomMicAdapter) vb.rvMic.adapter = roomMicAdapter
        roomMicAdapter.submitList(seats)
        refreshMicGiftAnchorPoints()
        updateEmojiButtonVisibility()
        updateMicButtonIcon()
    }

    fun notifyMicItemChanged(pos: Int) = roomMicAdapter.notifyItemChanged(pos)

    /** A speaker muted or unmuted for oneself (MuteActionHandler): their seat shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalMute(event: com.zallatix.live.common.events.EBLocalMute) {
        RoomDataManager.getMicPositionByUid(event.uid.toString()).takeIf { it != -1 }?.let { notifyMicItemChanged(it) }
    }

    /** Copies seat pos back from the queue map and rebinds it. */
    fun updateMicItem(pos: Int) {
        val item = roomMicAdapter.items.getOrNull(pos) ?: return
        RoomDataManager.mMicQueueMemberMap[pos]?.let {
            item.mMember = it.mMember
            item.mMicInfo = it.mMicInfo
            item.counterGold = it.counterGold
        }
        notifyMicItemChanged(pos)
    }

    fun onMicInfoUpdate(micInfo: MicInfo) = updateMicItem(micInfo.pos)

    /** Asks for seat pos (joinChannel); the room's noticeMicUpdate push seats the user. */
    fun takeMic(pos: Int, isInvited: Int?) =
        AppWebsocketClient.upMic(SocketUpMicReq(mRoomId, pos, AuthManager.getUserId(), isInvited))

    /** Leaves the signed-in user's own seat; the leave is expected, so no forced-leave toast follows (a failed leave is no longer expected). */
    fun apiLeaveMic() {
        val pos = RoomDataManager.getMicPositionByUid(AuthManager.getUserId())
        if (pos < 0) return
        expectedSelfMicLeave = true
        pendingForcedMicToastJob?.cancel()
        pendingForcedMicToastJob = null
        pendingForcedMicToastPosition = null
        AppWebsocketClient.downMic(SocketLeaveMicReq(mRoomId, pos), LeaveMicCallback(0, this))
    }

    fun onMicStateUpdate(state: Int) = updateMicButtonIcon()

    // ─── Seat actions (the seat tap sheet, AudioRoomActivityExternalSyntheticLambda8) ─────

    /** The seat sheet: a row per action, labelled from labels or the action's own text; a pick closes it and runs onPick. */
    fun showActions(actions: List<MicAction>, labels: Map<MicAction, Int>, onPick: (MicAction) -> Unit) {
        val binding = DialogMicOperateActionSheetBinding.inflate(layoutInflater)
        val texts = ArrayList(actions.map { getString(labels[it] ?: micActionLabel(it)) })
        actionSheetDialog?.dismiss()
        actionSheetDialog = BottomDialog.show(
            MicOperateActionSheetOnBindView(this, actions, texts, { index, _ ->
                actionSheetDialog?.dismiss()
                onPick(actions[index])
            }, binding, binding.root)
        )
    }

    private fun micActionLabel(action: MicAction) = when (action) {
        MicAction.TAKE_MIC -> R.string.take_seat
        MicAction.LOCK_SEAT -> R.string.lock_seat
        MicAction.LOCK_ALL_SEATS -> R.string.lock_all_seats
        MicAction.LEAVE_MIC -> R.string.leave_seat
        MicAction.REMOVE_FROM_SEAT -> R.string.remove
        MicAction.INVITE -> R.string.invite
        MicAction.SEND_GIFT -> R.string.gifts
        MicAction.PROFILE -> R.string.profile
    }

    fun netCall(block: suspend () -> Unit) {
        lifecycleScope.launch { block() }
    }

    fun showMemberProfilePopup(member: SocketMemberBean) {
        val uid = member.uid ?: return
        RoomUserPopupView().show(this, uid, member.isBanMic, member.isBanMessage, AudioRoomUserPopupCallback(this, uid, 0))
    }

    /** The online members list in invite mode for seat pos. */
    fun showInvitePopup(pos: Int) {
        val popup = roomOnlineUserPopupView ?: RoomOnlineUserPopupView().also { roomOnlineUserPopupView = it }
        popup.show(this, vb.tvOnlineUSerCount.text?.toString()?.toIntOrNull() ?: 0, true, pos)
    }

    /** Takes uid off their seat (leaveChannel for that seat). */
    fun kickMicUser(uid: Long?) {
        val pos = RoomDataManager.getMicPositionByUid(uid?.toString() ?: return)
        if (pos < 0) return
        AppWebsocketClient.downMic(SocketLeaveMicReq(mRoomId, pos), UpMicCallback(4))
    }

    /** Unlocks the empty seats when all of them are locked, otherwise locks them. */
    fun apiLockAllSeats() {
        if (mRoomId.isBlank()) return
        val open = roomMicAdapter.items.filter { it.mMember == null }
        val lock = !(open.isNotEmpty() && open.all { it.mMicInfo.isLock == 1 })
        (if (lock) AppWebsocketClient::lockMic else AppWebsocketClient::unLockMic).invoke(mRoomId, true, -1, UpMicCallback(2))
    }

    /** Locks seat pos, or unlocks it when it is locked; isAll 1 would act on every seat. */
    fun apiSeatInfo(pos: Int, isAll: Int) {
        val locked = RoomDataManager.getMicInfoByPosition(pos)?.mMicInfo?.isLock == 1
        (if (locked) AppWebsocketClient::unLockMic else AppWebsocketClient::lockMic).invoke(mRoomId, isAll == 1, pos, UpMicCallback(2))
    }

    fun onMicUp(pos: Int, oldPos: Int, member: SocketMemberBean) {
        AppWebsocketMsgMnLambda10(pos, 0, Ref.IntRef().apply { element = oldPos }, member).invoke(this)
    }

    fun onMicDown(pos: Int, uid: Long) {
        AppWebsocketMsgMnLambda14(Ref.IntRef().apply { element = pos }, uid, 2).invoke(this)
    }

    fun onMicBanChanged(pos: Int, uid: String, isBanMic: Boolean) = MicListUpdate(pos, uid, isBanMic).invoke(this)

    fun onMicCountUpdate(count: Int, resp: SocketUpdateMicCountResp) = AppWebsocketMsgMnLambda16(count, resp).invoke(this)

    fun showInviteMicDialog(inviterName: String, pos: Int) = AppWebsocketMsgMnLambda16(inviterName, pos, 1).invoke(this)

    /** The emoji button shows only while the signed-in user holds a seat. */
    fun updateEmojiButtonVisibility() {
        vb.btnEmo.visibility = if (RoomDataManager.isOnMic(AuthManager.getUserId())) View.VISIBLE else View.GONE
    }

    /** The mic button shows while on a seat; selected means the own seat's mic is open (not closed). */
    fun updateMicButtonIcon() {
        vb.btnMic.visibility = if (RoomDataManager.isOnMic(AuthManager.getUserId())) View.VISIBLE else View.GONE
        vb.btnMic.isSelected = !RoomDataManager.getMicInfoByUid(AuthManager.getUserId())?.mMember?.isCloseMic.isTrue()
    }

    /** Own seat lost: back to the audience role and the room music stops. */
    fun leaveMicAndStopMusic() {
        rtcMusicModule?.musicPlayerView?.stopPlayMusic()
        RTCManager.engine?.stopAudioMixing()
        lifecycleScope.launch { setAudienceToken() }
        updateMicButtonIcon()
    }

    /** The emotion, wave and mic images of the seat at pos, when its view is bound. */
    private fun micSeatImages(pos: Int): List<ImageView>? =
        when (val holder = vb.rvMic.findViewHolderForAdapterPosition(pos)) {
            is RoomMicAdapter.VH9 -> holder.binding.run { listOf(ivEmotion, ivMicWave, ivMicInactive, ivMicActive) }
            is RoomMicAdapter.VH15 -> holder.binding.run { listOf(ivEmotion, ivMicWave, ivMicInactive, ivMicActive) }
            is RoomMicAdapter.VH20 -> holder.binding.run { listOf(ivEmotion, ivMicWave, ivMicInactive, ivMicActive) }
            is RoomMicAdapter.VH30 -> holder.binding.run { listOf(ivEmotion, ivMicWave, ivMicInactive, ivMicActive) }
            else -> null
        }

    fun stopMicEmotion(pos: Int) {
        val iv = micSeatImages(pos)?.get(0) ?: return
        iv.setImageDrawable(null)
        iv.visibility = View.GONE
    }

    /** Shows an emotion image on the sender's seat for 3 s. */
    private fun showMicEmotion(uid: Long?, show: (ImageView) -> Unit) {
        val pos = RoomDataManager.getMicPositionByUid(uid?.toString() ?: return)
        val iv = micSeatImages(pos)?.get(0) ?: return
        iv.visibility = View.VISIBLE
        show(iv)
        iv.postDelayed({ stopMicEmotion(pos) }, 3000L)
    }

    fun onEmotionMessage(msg: SocketEmoMsgNotice) =
        showMicEmotion(msg.user?.uid) { ImageTools.loadImage(this, it, msg.emotionUrl, null) }

    fun onDiceMessage(msg: SocketDiceMsgNotice) =
        showMicGameRoll(msg.user?.uid, R.mipmap.ic_dice0, AudioRoomChatPanelAdapter.getDiceIcon(msg.diceNum), 0)

    fun onGuessMessage(msg: SocketGuessMsgNotice) =
        showMicGameRoll(msg.user?.uid, R.mipmap.ic_guess0, AudioRoomChatPanelAdapter.getGuessIcon(msg.guessNum), 1)

    /** RTC volume report: speaking seats play their wave. */
    fun onJoinCallBack(speakers: List<RTCSpeakerInfoResp>) {
        speakers.filter { it.volume > 0 }.forEach { speaker ->
            val images = micSeatImages(speaker.position) ?: return@forEach
            roomMicAdapter.loadMicWave(speaker.position, images[1], images[2], images[3])
        }
    }

    // ─── Room counter ──────────────────────────────────────────────────────

    fun onRoomCounterUpdate(notice: SocketRoomCounterNotice) {
        RoomDataManager.roomCounterInfo = RoomDataManager.roomCounterInfo?.copy(status = notice.status)
            ?: SocketRoomCounterInfo(null, notice.uid, notice.roomId, notice.operatorUid, null, notice.status, null, null, null, null)
        roomMicAdapter.pointLayoutVisible = notice.status == 1
        roomMicAdapter.notifyDataSetChanged()
    }

    fun onRoomCounterReset() {
        roomMicAdapter.items.forEach { it.counterGold = 0L }
        roomMicAdapter.notifyDataSetChanged()
    }

    // ─── Room state ────────────────────────────────────────────────────────

    /** Posts the request (WebsocketMsgTask k0); onNoticeCpRequest shows it. */
    fun showCpRequestDialog(resp: SocketNoticeCpRequestResp, recordId: Long, data: SocketNoticeCpRequestData) =
        WebsocketMsgTask(resp, recordId, data).run()

    /** The couple-ask dialog (RankingInRoomOnBind k1); its buttons answer through replyCpRequest. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeCpRequest(event: EBNoticeCpRequest) {
        if (isFinishing || isDestroyed) return
        val binding = DialogCoupleAskBinding.inflate(layoutInflater)
        binding.tvInviteMessage.text = getString(R.string.cp_request_invite_message, event.senderName)
        ImageTools.loadCircleImage(this, binding.ivSenderAvatar, event.senderAvatar)
        ImageTools.loadCircleImage(this, binding.ivReceiverAvatar, event.receiverAvatar)
        val container = FrameLayout(this).apply { addView(binding.root) }
        CustomDialog.show(RankingInRoomOnBind<CustomDialog>(binding, event, container, 1)).apply {
            maskColor = getColor(R.color.color_black_60)
            isCancelable = false
        }
    }

    fun onRoomBlockListUpdate(resp: RoomBlockListResp) {
        EventBus.getDefault().post(EBRoomBlockList(resp))
    }

    /** Chat mute is lifted only for the owner and admins; everyone else loses the input while it is on. */
    fun onRoomChatMuteChanged() {
        val muted = RoomDataManager.mRoomInfo?.isRoomChatMute.isTrue() &&
            !RoomDataManager.isRoomOwner() && !RoomDataManager.isRoomAdmin()
        vb.btnChat.isEnabled = !muted
        if (muted) vb.layoutChatInput.visibility = View.GONE
    }

    fun onBanMessageChanged(isBanMessage: Boolean, uid: String) = WebsocketToastAction(0, isBanMessage, uid).invoke(this)

    fun onChatCleared() {
        vb.vChatMessage.run {
            messageHistory.clear()
            allAdapter?.clearMessages()
            giftAdapter?.clearMessages()
        }
    }

    // ─── Gifts ─────────────────────────────────────────────────────────────

    /** Another user's gift, in any room: full-screen effect, plus the seat path in this room. */
    fun onOtherUserGift(roomId: String, data: SocketGiftMsgNoticeData, msg: SocketGiftMsgNotice) =
        WebsocketMsgCallback(0, roomId, data, msg).invoke(this)

    /** A gift in this room: the combo banner (HomeChatFragmentLambda3 k12). */
    fun showRoomGift(roomId: String, data: SocketGiftMsgNoticeData, msg: SocketGiftMsgNotice) {
        HomeChatFragmentLambda3(roomId, data, msg).invoke(this)
    }

    fun onFullScreenGiftAnimation(roomId: String, list: List<GiftReceiveBean>) {
        list.forEach { vb.fullscreenGiftAniView.drawGiftEffect(it) }
    }

    /** Gift icons fly from the gift start point to each receiver's seat, or to the room's point for a receiver without one. */
    fun micPathAnimationStart(list: List<GiftReceiveBean>) {
        val start = RoomDataManager.mGiftStartPoint ?: return
        val size = (48 * resources.displayMetrics.density).toInt()
        list.forEach { bean ->
            val pos = RoomDataManager.getMicPositionByUid(bean.targetUid.toString())
            val end = RoomDataManager.mMicPointMap[pos] ?: RoomDataManager.mGiftRoomTargetPoint ?: return@forEach
            val iv = ImageView(this)
            vb.flGiftMicPathAnimation.addView(iv, FrameLayout.LayoutParams(size, size))
            ImageTools.loadImage(this, iv, bean.giftUrl, null)
            iv.x = start.x.toFloat()
            iv.y = start.y.toFloat()
            iv.animate().x(end.x.toFloat()).y(end.y.toFloat()).setDuration(800L)
                .withEndAction { vb.flGiftMicPathAnimation.removeView(iv) }.start()
        }
    }

    // ─── Lucky bags and treasure box pushes ────────────────────────────────

    /** A lucky bag was sent in this room: the entry's list and count are fetched again. */
    fun onLuckyBagSent(data: SocketSendLuckyBagMsgNoticeData) {
        resetFetchLuckyBagListFlag()
        fetchLuckyBagList()
    }

    fun onRedPacket(item: SocketNoticeRedPacketMsgDataItem, winCoins: Long, roomId: Long) =
        AppWebsocketMsgMnLambda14(item, winCoins, roomId).invoke(this)

    fun onTreasureBoxFloat(item: SocketTreasureBoxFloatItem, roomId: Long, index: Int) =
        AppWebsocketMsgMnLambda14(item, roomId, index).invoke(this)

    fun updateTreasureBox(process: TreasureBoxProcessBean) {
        val required = process.requiredGold ?: 0L
        vb.pbTreasureBoxProgress.max = 100
        vb.pbTreasureBoxProgress.progress =
            if (required <= 0L) 0 else ((process.sendGold ?: 0L) * 100 / required).toInt().coerceIn(0, 100)
    }

    /** The box was opened: its progress starts over; each winner's rewards become a chat row, held back while the box animation plays. */
    fun onTreasureBoxReward(reward: TreasureBoxRewardNoticeBean) {
        vb.pbTreasureBoxProgress.progress = 0
        fun Map<String, String>?.lang() = this?.let { Gson().toJsonTree(it).asJsonObject }.getLangFromJson()
        val rows = reward.rewardUserList.orEmpty().map { user ->
            RoomChatMessageModel(5, textContent = "${user.nickname}: " + user.rewardList.orEmpty()
                .joinToString { "${it.rewardName.lang()} x${it.rewardUnitCount ?: 0} ${it.rewardUnitCountName.lang()}".trim() })
        }
        if (isTreasureBoxRewardDelayActive) pendingTreasureBoxRewardMessages.addAll(rows) else vb.vChatMessage.addMessages(rows)
    }

    // ─── Users ─────────────────────────────────────────────────────────────

    /** type is the report type picked on the user card. */
    fun handleUserOperation(type: Int, uid: Long) {
        lifecycleScope.launch { ReportService.request(this@AudioRoomActivity, uid, type) }
    }

    fun showUserCard(uid: Long, onReport: (Int) -> Unit) {
        RoomUserPopupView().show(this, uid, null, null, onReport)
    }

    // ─── Chat input ─────────────────────────────────────────────────────────

    /** Sends the chat input (textMsg); the room's noticeTextMsg push shows it. Blank input is not sent. */
    fun sendChatMessage() {
        val text = vb.etChatInput.text?.toString()?.trim() ?: ""
        if (getVisibleInputLength(text) == 0) {
            ToastTools.show(getString(R.string.pls_input))
            return
        }
        val quote = pendingReplyMessage?.let { AppJsonTools.toJsonString(it) }
        AppWebsocketClient.send(BaseSocketReq("textMsg", SocketSendTextMsgReq(mRoomId, text, mentionsOf(text), quote)), UpMicCallback(3))
        vb.etChatInput.setText("")
        clearReplyState()
    }

    /** The pending input shows its bar (llInputContainer) on the next layout pass (PrivateChatLayoutListener). */
    fun showChatInput() {
        isChatInputPendingShow = true
        vb.root.requestLayout()
        vb.layoutChatInput.visibility = View.VISIBLE
        vb.etChatInput.requestFocus()
        KeyboardUtils.showSoftInput(vb.etChatInput)
    }

    /** Puts "@name " at the cursor of the chat input, marked as a mention, and opens it. */
    fun mentionUser(nickname: String) {
        val mention = "@${nickname.removePrefix("@").trim()}"
        val input = vb.etChatInput
        val at = input.selectionStart.coerceAtLeast(0)
        input.text.insert(at, "$mention ")
        input.text.setSpan(SpanMention().apply { spanStart = at }, at, at + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        showChatInput()
    }

    /** The atName of a text message: the input's mentions as [{begin, end}] in the sent (trimmed) text; null without any. */
    private fun mentionsOf(sent: String): String? {
        val editable = vb.etChatInput.text ?: return null
        val offset = editable.toString().indexOf(sent).coerceAtLeast(0)
        val mentions = editable.getSpans(0, editable.length, SpanMention::class.java).map {
            SocketMentionBean(editable.getSpanStart(it) - offset, editable.getSpanEnd(it) - offset)
        }.filter { (it.begin ?: -1) >= 0 }.sortedBy { it.begin }
        return if (mentions.isEmpty()) null else AppJsonTools.toJsonString(mentions)
    }

    // ─── Gifts ─────────────────────────────────────────────────────────────

    var giftMenuPopupView: GiftMenuPopupView? = null

    /** Opens the gift menu aimed at target, or at the mic seats when target is null. */
    fun showGiftPopup(target: SendGiftTargetUserBean?) {
        val popup = giftMenuPopupView ?: GiftMenuPopupView().also { giftMenuPopupView = it; it.listener = roomGiftSendListener }
        popup.show(this, target)
    }

    // ─── Lucky bags ────────────────────────────────────────────────────────

    fun fetchLuckyBagList() {
        if (isFetchingLuckyBagList) return
        isFetchingLuckyBagList = true
        lifecycleScope.launch { FetchLuckyBagList(this@AudioRoomActivity).run() }
    }

    fun resetFetchLuckyBagListFlag() {
        isFetchingLuckyBagList = false
    }

    fun followLuckyBagSenderIfNeeded(targetUid: String) {
        if (!pendingLuckyBagFollowUids.add(targetUid)) return
        lifecycleScope.launch { FollowLuckyBagSenderIfNeeded(this@AudioRoomActivity, targetUid).run() }
    }

    fun dismissLuckyBagResultPopup() {
        redPacketResPopupView?.takeIf { it.isAdded }?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        redPacketResPopupView = null
    }

    // ─── Popups the exit flow dismisses ────────────────────────────────────

    var audioRoomOwnerPopupView: AudioRoomOwnerPopupView? = null
    var gameInRoomPopupView: GameInRoomPopupView? = null
    var roomOnlineUserPopupView: RoomOnlineUserPopupView? = null
    var rankingInRoomPopupView: RankingInRoomPopupView? = null
    var audioRoomChatPopupView: AudioRoomChatPopupView? = null
    var roomSharePopupView: RoomSharePopupView? = null
    var roomMoreActionPopupView: RoomMoreActionPopupView? = null
    var redPacketSendPopupView: RedPacketSendPopupView? = null
    var globalEffectPopupView: GlobalEffectPopup? = null

    /** The global effect sheet: matcher is the open BottomMenu, groups its DialogGlobalEffectPopupBinding. */
    class GlobalEffectPopup {
        var matcher: BottomMenu? = null
        var groups: Any? = null
    }

    var rtcMusicModule: MusicModule? = null

    /** The fixed music icon beside the room stats; hidden while the player is open. */
    fun setMusicTipVisible(visible: Boolean) {
        vb.ivMusicFixed.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // ─── Room stay timeout ─────────────────────────────────────────────────

    var isRoomStayTimeoutHandling = false
    var roomStayTimeoutJob: Job? = null

    /** (Re)starts the 5-hour stay check: on entering, and when the user's own seat changes. */
    fun startRoomStayTimeoutCheck() {
        roomStayTimeoutJob?.cancel()
        roomStayTimeoutJob = lifecycleScope.launch { roomStayTimeoutCheck() }
    }

    // ─── Treasure box ──────────────────────────────────────────────────────

    var treasureBoxDetailDialog: BottomDialog? = null

    /** The box detail sheet, opened once and re-rendered while open; level buttons pick the level shown. */
    fun renderTreasureBoxDetailDialog(data: TreasureBoxBackBoxResp) {
        val boxes = data.boxList.orEmpty()
        val binding = DialogTreasureBoxDetailBinding.inflate(layoutInflater)
        val selected = Ref.IntRef().apply { element = if (treasureBoxSelectedLevel > 0) treasureBoxSelectedLevel else data.currentBoxLevel ?: 1 }
        listOf(binding.tvTreasureBoxLevel1, binding.tvTreasureBoxLevel2, binding.tvTreasureBoxLevel3, binding.tvTreasureBoxLevel4, binding.tvTreasureBoxLevel5)
            .forEachIndexed { i, tv -> tv.setOnClickListener(AudioRoomTreasureBoxClickListener(boxes, selected, i + 1, this, binding, data)) }
        binding.tvTreasureBoxClose.setOnClickListener(AudioRoomClickListener(14, this))
        renderTreasureBoxLevelContent(binding, selected.element, data.currentBoxLevel ?: selected.element, boxes)
        treasureBoxDetailDialog?.dismiss()
        treasureBoxDetailDialog = BottomDialog.show(RoomShareCustomView(1, binding.root))
    }

    /** The chosen level's progress and the level being filled now. */
    fun renderTreasureBoxLevelContent(binding: DialogTreasureBoxDetailBinding, level: Int, currentLevel: Int, boxes: List<TreasureBoxBackBoxItem>) {
        val box = boxes.firstOrNull { (it.boxLevel ?: 0) == level }
        val required = box?.requireGold ?: 0L
        val sent = box?.sendGold ?: 0L
        binding.tvTreasureBoxLevel.text = level.toString()
        binding.tvTreasureBoxCurrentLabel.visibility = if (level == currentLevel) View.VISIBLE else View.GONE
        binding.pbTreasureBoxProgress.max = 100
        binding.pbTreasureBoxProgress.progress = if (required <= 0L) 0 else (sent * 100 / required).toInt().coerceIn(0, 100)
        binding.tvTreasureBoxProgressValue.text = "${sent.formatKM()}/${required.formatKM()}"
    }
    var treasureBoxRewardFallbackJob: Job? = null
    var isTreasureBoxRewardDelayActive = false
    /** Reward chat messages held back while the box animation plays (AudioRoomActivityLambda24 k1 flushes them). */
    val pendingTreasureBoxRewardMessages = ArrayList<RoomChatMessageModel>()

    fun finishTreasureBoxRewardDelay() = runOnUiThread(AudioRoomActivityLambda24(1, this))

    /** Stops the countdown and the box animation. */
    fun clearTreasureBoxAnimations() {
        treasureBoxRewardFallbackJob?.cancel()
        treasureBoxRewardFallbackJob = null
        vb.ivTreasureBoxCountDown.animate().cancel()
        vb.ivTreasureBoxCountDown.visibility = View.GONE
        vb.vapTreasureBoxView.stopPlay()
        vb.vapTreasureBoxView.visibility = View.GONE
    }

    // ─── Room game ─────────────────────────────────────────────────────────

    var roomHalfGameBinding: LayoutRoomHalfGameBinding? = null
    var roomYomiGameWebView: YomiGameWebView? = null

    fun hideRoomGameLoading() {
        roomHalfGameBinding?.layoutGameLoading?.visibility = View.GONE
    }

    /** Removes and destroys the game web view, then hides the half-screen game layout. */
    fun destroyRoomGameLayout() {
        destroyRoomGameWebViews()
        roomHalfGameBinding?.layoutGameRoot?.visibility = View.GONE
    }

    fun destroyRoomGameWebViews() {
        roomYomiGameWebView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        roomYomiGameWebView = null
    }

    /** The half-screen game layout (inflated from vsGame on first use), shown. */
    fun ensureRoomGameLayout(): LayoutRoomHalfGameBinding? =
        (roomHalfGameBinding ?: LayoutRoomHalfGameBinding.bind(vb.vsGame.inflate()).also { roomHalfGameBinding = it })
            .also { it.layoutGameRoot.visibility = View.VISIBLE }

    /** screenRatio is the game height in percent of the screen width (100 = square). */
    fun configureRoomGameContainer(binding: LayoutRoomHalfGameBinding, screenRatio: Int) {
        binding.flGameContainer.layoutParams.height = resources.displayMetrics.widthPixels * screenRatio / 100
        binding.flGameContainer.requestLayout()
    }

    fun attachRoomGameWebView(binding: LayoutRoomHalfGameBinding, view: YomiGameWebView) {
        binding.flGameWebContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
    }

    /** The queue of combo gift rows; ExitRoomPopupView stops it when the room closes. */
    var giftQueueManager: GiftPlayListener? = null

    /** The combo button shown after a gift is sent. */
    val comboView = GiftComboButtonView()

    fun showGameError() {
        ToastTools.show(getString(R.string.something_wrong))
    }

    /** The room game page's events: splash done, a page that fails to load, top-up and close. */
    val roomYomiGameListener = object : YomiGameWebView.Listener {
        override fun onHideSplash() = hideRoomGameLoading()

        override fun onMainFrameLoadError() = reloadRoomGame()

        override fun onInsufficientBalance() = ReloadActivity.start(this@AudioRoomActivity)

        override fun onCloseGame() = destroyRoomGameLayout()
    }

    // ─── Gift anchor points (AudioRoomActivityLambda24 k7) ─────────────────

    val retryMicLayoutDelayMs = 100L
    val retryMicOutOfScreenDelayMs = 300L
    val giftWidth by lazy { (48 * resources.displayMetrics.density).toInt() }
    val giftTipHeight by lazy { (48 * resources.displayMetrics.density).toInt() }

    fun refreshMicGiftAnchorPoints() {
        vb.rvMic.post(AudioRoomActivityLambda24(7, this))
    }

    /** Centre of target, in the gift path view's coordinates and offset by half a gift; null while target is not laid out. */
    fun computeGiftTargetPoint(target: View, gameLocation: IntArray): Point? {
        if (target.visibility != View.VISIBLE || target.width <= 0 || target.height <= 0) return null
        val loc = IntArray(2)
        target.getLocationInWindow(loc)
        return Point(
            loc[0] + target.width / 2 - giftWidth / 2 - gameLocation[0],
            loc[1] + target.height / 2 - giftTipHeight / 2 - gameLocation[1],
        )
    }

    // ─── Plain state read and written by the room's helpers ────────────────


    /** The chat picture picker (AudioRoomClickListener k11); the picked image is compressed, uploaded and sent. */
    val chatImagePickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onChatImagePicked(uri)
    }

    /** The picked picture is copied, measured, then compressed, uploaded ("im") and sent. */
    fun onChatImagePicked(uri: Uri) {
        lifecycleScope.launch {
            val path = withContext(Dispatchers.IO) { runCatching { ImageLoaders.getPathByCopyFile(this@AudioRoomActivity, uri) }.getOrNull() }
                ?: return@launch
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            uploadAndSendChatImage(path, bounds.outWidth, bounds.outHeight)
        }
    }

    fun compressChatImage(path: String): String = CompressChatImage(this, path).compress()

    /** Sends an uploaded picture (pictureMsg); the room's noticePictureMsg push shows it. */
    fun sendImageMessage(url: String, width: Int, height: Int) {
        AppWebsocketClient.send(BaseSocketReq("pictureMsg", SocketSendPictureMsgReq(mRoomId, url, width, height)), UpMicCallback(3))
    }
    var actionSheetDialog: BottomDialog? = null
    val chatInputMaxLength = 100
    var lastSendDiceTime = 0L
    var lastSendGuessTime = 0L
    internal var lastGiftSend: GiftSendPayload? = null
    var isRoomLikeRequesting = false
    var luckyBagCount = 0
    var superLuckyBagIds: List<Long> = emptyList()
    val luckyBagReceiveTimes: MutableMap<Long, Long> = HashMap()
    var luckyBagServerTime = 0L
    var treasureBoxDetailCache: TreasureBoxBackBoxResp? = null
    var treasureBoxSelectedLevel = 0
    var isRoomYomiInitializing = false
    var currentRoomGameItem: HomeGameItem? = null
    /** Hides the game loading if the page never reports its splash gone. */
    val hideRoomGameSplashFallback = AudioRoomActivityLambda24(2, this)

    // ─── Seat game animations (AudioRoomActivityMicAnimation*) ─────────────

    fun isRoomUiUnavailable() = isFinishing || isDestroyed

    /** The run scheduled with tagSnapshot still owns view: same tag object, screen still open. */
    fun isMicGameAnimationActive(view: ImageView, tagSnapshot: Any) = !isRoomUiUnavailable() && view.tag === tagSnapshot

    fun clearMicGameAnimation(view: ImageView) {
        view.clearAnimation()
        Glide.with(view).clear(view)
        view.tag = null
    }

    /** Restarts a dice/guess webp from its first frame; start() if that throws. */
    fun startWebpFromFirstFrame(drawable: WebpDrawable) {
        if (drawable.isRunning) drawable.stop()
        try {
            drawable.startFromFirstFrame()
        } catch (e: IllegalArgumentException) {
            drawable.start()
        }
    }

    /** Counter info from the server; null clears it. The seats show their counter gold while it runs. */
    fun syncRoomCounterState(info: SocketRoomCounterInfo?) {
        RoomDataManager.roomCounterInfo = info
        roomMicAdapter.pointLayoutVisible = info?.status == 1
        roomMicAdapter.notifyDataSetChanged()
    }

    /** The lucky bag entry shows while bags are waiting, with their count. */
    fun renderLuckyBagEntry(count: Int) {
        luckyBagCount = count
        vb.flLuckyBag.visibility = if (count > 0) View.VISIBLE else View.GONE
        vb.tvLuckyBagCount.text = count.toString()
    }

    /** The gift menu's send: kept for the combo's resend, then sent (AudioRoomActivitySendGiftRequest). */
    val roomGiftSendListener = GiftMenuPopupViewListener { gift, num, receivers ->
        lastGiftSend = GiftSendPayload(gift, num, receivers)
        sendGiftRequest(gift, num, receivers)
    }

    /** Top-up chosen after a send beyond the balance. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeRecharge(event: EBNoticeRecharge) = ReloadActivity.start(this)

    companion object {
        const val KEY_OF_ROOM_ID = "key_of_room_id"
        const val KEY_IS_MINIMIZE_RETURN_ROOM = "key_is_minimize_return_room"

        /** Input length as the user sees it: the LRM/RLM direction marks (U+200E/U+200F) are not counted. */
        fun getVisibleInputLength(text: CharSequence): Int = text.count { it != '\u200E' && it != '\u200F' }

        /** The room screen that is open, if any. */
        var currentInstance: AudioRoomActivity? = null

        fun start(context: Context, roomId: String) {
            val intent = Intent(context, AudioRoomActivity::class.java)
                .putExtra(KEY_OF_ROOM_ID, roomId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** accept sends status 1, reject 2 (CpRequestClickListener), then the dialog closes. */
        fun replyCpRequest(request: EBNoticeCpRequest, dialog: CustomDialog, accept: Boolean) {
            CpRequestClickListener(request, dialog, if (accept) 1 else 0).onClick(null)
        }

        fun start(context: Context, room: HomeRoomBean) {
            start(context, room.roomId?.toString() ?: return)
        }
    }

    /** Room settings saved (EBUpdateRoom): the room's name, avatar and lock show the new info. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomUpdated(event: com.zallatix.live.common.events.EBUpdateRoom) {
        val info = RoomDataManager.mRoomInfo ?: return
        vb.vRoomInfo.setView(info.roomAvatar, info.roomName, info.roomId ?: mRoomId, info.roomIsLock.isTrue())
    }

    /** A background applied to the room (its settings or the room socket). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBackgroundUpdated(event: com.zallatix.live.common.events.EBUpdateRoomBg) {
        RoomDataManager.mRoomInfo?.roomBackgroundUrl = event.backgroundUrl
        ImageTools.loadImage(this, vb.ivRoomBackground, event.backgroundUrl, null)
    }

    /** The room music player and its playlist, built once the screen's views are set. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        rtcMusicModule = MusicModule(this, vb.root)
    }

    /**
     * A dice (kind 0) or guess (kind 1) roll on the sender's seat: the rolling webp plays from its
     * first frame (DiceRollingRequestListener), its final face shows after 2.8 s and the seat is
     * cleared 3 s later; a newer roll on the same seat retags it, so the older roll's runs do nothing.
     */
    fun showMicGameRoll(uid: Long?, rolling: Int, face: Int, kind: Int) {
        val iv = micSeatImages(RoomDataManager.getMicPositionByUid(uid?.toString() ?: return))?.get(0) ?: return
        val finalDrawable = ContextCompat.getDrawable(this, face) ?: return
        clearMicGameAnimation(iv)
        val tag = Any()
        iv.tag = tag
        iv.visibility = View.VISIBLE
        Glide.with(iv).load(rolling).dontAnimate().listener(DiceRollingRequestListener(kind, this)).into(iv)
        iv.postDelayed(AudioRoomActivityMicAnimationTask(this, iv, tag, finalDrawable, kind), 2800L)
        iv.postDelayed(AudioRoomActivityMicAnimationClear(this, iv, tag, kind), 5800L)
    }
}
