package com.zallatix.live.ui.chatroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomBinding
import com.zallatix.live.common.ReportService
import com.zallatix.live.common.ext.formatKM
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.dto.LuckyBagListResp
import com.zallatix.live.dto.SWTokenResp
import com.zallatix.live.dto.SocketEnterRoomReq
import com.zallatix.live.dto.SocketReplyMessageBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.model.RoomInfoModel
import com.zallatix.live.net.http.ApiMiscUrl
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.AppWebsocketMsgMn
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupView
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
        lifecycleScope.launch { EnterRoomNormally(this@AudioRoomActivity).run() }
    }

    override fun onDestroy() {
        if (currentInstance === this) currentInstance = null
        if (AppWebsocketMsgMn.chatRoomEventListener === this) AppWebsocketMsgMn.chatRoomEventListener = null
        coroutineScopeIo.cancel()
        super.onDestroy()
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
        RoomDataManager.mRoomInfo = info
        info.roomUid?.toLongOrNull()?.let { roomUserId = it }
    }

    /** Joins the room socket once the password, if any, is accepted. */
    fun startEnterRoomFlow(token: String) {
        val uid = AuthManager.longUserId ?: return
        AppWebsocketClient.send(
            BaseSocketReq("enterRoom", SocketEnterRoomReq(roomId = mRoomId, uid = uid)),
            SocketEnterRoomCallback(this, 0),
        )
        startEnterRoomFlow()
    }

    fun onPasswordCheckFailed(dialog: Any?) {
        loadingDialog?.dismiss()
    }

    fun handleSocketEnterRoom(data: String?) {
        fetchLuckyBagList()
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
        RoomDataManager.clear()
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

    // ─── Users ─────────────────────────────────────────────────────────────

    /** type is the report type picked on the user card. */
    fun handleUserOperation(type: Int, uid: Long) {
        lifecycleScope.launch { ReportService.request(this@AudioRoomActivity, uid, type) }
    }

    fun showUserCard(uid: Long, onReport: (Int) -> Unit) {
        RoomUserPopupView().show(this, uid, null, null, onReport)
    }

    // ─── Chat input ─────────────────────────────────────────────────────────

    fun showChatInput() {
        vb.layoutChatInput.visibility = View.VISIBLE
        vb.etChatInput.requestFocus()
        KeyboardUtils.showSoftInput(vb.etChatInput)
    }

    /** Puts "@name " at the cursor of the chat input and opens it. */
    fun mentionUser(nickname: String) {
        val mention = "@${nickname.removePrefix("@").trim()} "
        val input = vb.etChatInput
        input.text.insert(input.selectionStart.coerceAtLeast(0), mention)
        showChatInput()
    }

    // ─── Gifts ─────────────────────────────────────────────────────────────

    var giftMenuPopupView: GiftMenuPopupView? = null

    /** Opens the gift menu aimed at target, or at the mic seats when target is null. */
    fun showGiftPopup(target: SendGiftTargetUserBean?) {
        val popup = giftMenuPopupView ?: GiftMenuPopupView().also { giftMenuPopupView = it }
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

    companion object {
        const val KEY_OF_ROOM_ID = "key_of_room_id"
        const val KEY_IS_MINIMIZE_RETURN_ROOM = "key_is_minimize_return_room"

        /** The room screen that is open, if any. */
        var currentInstance: AudioRoomActivity? = null

        fun start(context: Context, roomId: String) {
            val intent = Intent(context, AudioRoomActivity::class.java)
                .putExtra(KEY_OF_ROOM_ID, roomId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun start(context: Context, room: HomeRoomBean) {
            start(context, room.roomId?.toString() ?: return)
        }
    }
}
