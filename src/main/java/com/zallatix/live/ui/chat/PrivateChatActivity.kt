/*
 * Shows a one-to-one chat with the user whose id, avatar, chat id, title and chat type come from
 * intent extras. initViews builds the message adapter and keyboard handling, and starts the
 * profile, follow-state, transfer and message-list requests. initActions wires the input field and
 * the buttons. New messages reach onAddNewMessage only while the activity is in
 * IMSocketClient.listeners: onResume adds it, onPause removes it unless the screen is off, and
 * onDestroy removes it. PrivateChatCallback20, PrivateChatFunction4 and PrivateChatRunnable22 take
 * this activity plus a classId that picks an action, and they read and write its public fields
 * directly, so those fields are shared state.
 */
package com.zallatix.live.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityPrivateChatBinding
import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.events.EBAppForeground
import com.zallatix.live.common.events.EBIMLoginSuccess
import com.zallatix.live.common.events.EBUpdateChatUnread
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.expandStatusBarHeight
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.viewFitLanguage
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.dto.BaseIMReq
import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.dto.GiftInfo
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.dto.IMChatMsgNotifyData
import com.zallatix.live.dto.SendGiftReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMSocketClientListener
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chat.adapter.PrivateChatListAdapter
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupView
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupViewListener
import com.zallatix.live.ui.chatroom.views.SendGiftTargetUserBean
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.profile.UserHomePageActivity
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.internal.toLongOrDefault
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 私聊（单聊）页面
 */
class PrivateChatActivity : BaseActivity(), IMSocketClientListener, GiftMenuPopupViewListener {

    /**
     * Built on first access. onCreate makes its root the content view, and every view reference
     * here and in the helper classes goes through it.
     */
    val vb: ActivityPrivateChatBinding by lazy { ActivityPrivateChatBinding.inflate(layoutInflater) }

    /**
     * Null until initViews runs. Callers fall back to an item count of 0, and isAtBottom then
     * reports true.
     */
    var mAdapter: PrivateChatListAdapter? = null
    var chatId: String = ""
    var chatTitle: String = ""
    /**
     * Defaults to 1 when the extra is missing. Chat type 100 hides the input bar, user card, more,
     * follow, transfer and profile actions.
     */
    var chatType: Int = 1
    /**
     * Constant true, so the database guards in clearLocalMessages, saveMessagesToDb and
     * trimConversationMessages always pass.
     */
    val enableMessageDb: Boolean = true
    /**
     * Read once when the activity object is constructed, so later changes in UserManager do not
     * reach the adapter.
     */
    val myAvatar = UserManager.avatar
    val myName = UserManager.nickname
    /**
     * initParams stores "" when the extra is missing, so it is never null after that. Wherever a
     * numeric id is needed it is parsed with a default of 0, and 0 disables the feature.
     */
    var targetUserId: String? = null
    var targetAvatar: String = ""
    /**
     * Starts as targetUserId. PrivateChatCallback20 replaces it with the profile's userId, or ""
     * when that is null, and the transfer dialog falls back to targetUserId when it is blank.
     */
    var targetDisplayUserId: String = ""

    /**
     * Together with hasMoreOlder, this gates the top-of-list trigger in initActions.
     */
    var isLoadingOlder: Boolean = false
    var hasMoreOlder: Boolean = true
    /**
     * isSyncing allows one sync at a time. hasPendingNewerSync records that further calls arrived
     * meanwhile, so they collapse into a single follow-up.
     */
    var isSyncing: Boolean = false
    var hasPendingNewerSync: Boolean = false
    /**
     * The base bottom margin of the input bar. Keyboard offsets are added to this value rather
     * than to the current margin, so they never pile up.
     */
    var originalChatInputBottomMargin: Int = 0
    var keyboardObserver: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The last offset applied by the layout listener, used to skip passes where nothing changed.
     */
    var lastKeyboardOffset: Int = 0
    val keyboardExtraOffset: Int = dip2px(12f)
    /**
     * Only the counter is clamped to this value. For example, 130 typed characters show "100/100".
     */
    val chatInputMaxLength: Int = 100
    /**
     * The number of newest rows per conversation that trimConversationMessages keeps in the
     * database.
     */
    val localMessageKeepCount: Int = 100
    val minContinuousMessageCount: Int = 10
    /**
     * Set by the foreground and IM-login events and after a gift is sent, each of which already
     * refetches. The next onResume consumes it and skips its own sync.
     */
    var skipNextResumeSync: Boolean = false
    /**
     * Null until checkUserIfLike answers. The follow click treats null as not followed.
     */
    var isTargetFollowed: Boolean? = null
    var transferBalance: Long = 0L
    /**
     * Filled by the profile callback. showGiftPopup does nothing until both this is set and
     * isGiftEnabled is true.
     */
    var giftTargetUser: SendGiftTargetUserBean? = null
    var isGiftEnabled: Boolean = false
    /**
     * Created on first use, reused afterwards, and released in onDestroy.
     */
    var giftMenuPopupView: GiftMenuPopupView? = null

    /** Text sends do not wait for the socket reply. */
    private val ignoreSendResult = object : IMSocketClient.SocketSendCallback() {
        override fun onSuccess(data: String) {}
        override fun onError(errCode: Int, errMsg: String?) {}
    }

    /**
     * Receives every touch on rvList. onFling returns false, so the RecyclerView still handles the
     * fling after the keyboard is hidden.
     */
    val rvGestureDetector: GestureDetector by lazy { GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // e1 can be null when the detector never saw the down event of the gesture.
            if (e1 == null) return false

            val deltaY = e2.y - e1.y
            val deltaX = e2.x - e1.x

            // 垂直滑动时收起键盘
            if (abs(deltaY) > abs(deltaX)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(vb.etChatInput.windowToken, 0)
            }
            return false
        }
    }) }

    override fun initParams() {
        // A missing id becomes "" and parses to 0 later. That disables the profile fetch,
        // transfer, tracking and opening the profile.
        targetUserId = intent?.getStringExtra("targetUserId") ?: ""
        targetDisplayUserId = targetUserId ?: ""
        targetAvatar = intent?.getStringExtra("targetAvatar") ?: ""
        chatId = intent?.getStringExtra("chatId") ?: ""
        chatTitle = intent?.getStringExtra("title") ?: ""
        chatType = intent?.getIntExtra("chatType", 1) ?: 1
        // Reset so that reaching the top of the list can load older pages again.
        hasMoreOlder = true
    }

    override fun initViews() {

        vb.tvHeaderName.text = chatTitle
        vb.ivSend.viewFitLanguage()
        vb.ivGift.viewFitLanguage()
        vb.ivBack.setOnClickListener { finish() }
        vb.vStatusBar.expandStatusBarHeight()
        ImageTools.loadCircleImage(vb.ivHeaderAvatar.context, vb.ivHeaderAvatar, targetAvatar)

        // A gift-return click goes to PrivateChatFunction4 classId 1, which opens the gift popup.
        // A share-room join goes to classId 2, which requests the microphone permission and then
        // opens the audio room.
        mAdapter = PrivateChatListAdapter(
            mContext = this,
            userAvatar = myAvatar,
            userName = myName,
            targetAvatar = targetAvatar,
            targetName = chatTitle,
            onGiftReturnClick = PrivateChatFunction4(this, 1),
            onShareRoomJoinClick = PrivateChatFunction4(this, 2)
        )
        // The lambda returns true only when an item exists at that position, which consumes the
        // long click and shows the copy menu.
        mAdapter?.addOnItemChildLongClickListener(R.id.tvMsg) { adapter, view, position ->
            adapter.getItem(position)?.let { showContextMenu(view, it) } != null
        }
        vb.rvList.adapter = mAdapter

        vb.btnNewMessage.setBackgroundResource(
            if (isRight2Left()) R.drawable.bg_new_message_btn_ar else R.drawable.bg_new_message_btn
        )

        // Both branches hide the banner. Only a non-empty list is smooth-scrolled to its last
        // item.
        val onNewMessageClick = {
            val total = mAdapter?.itemCount ?: 0
            if (total <= 0) {
                showNewMessageButton(false)
            } else {
                showNewMessageButton(false)
                scrollToBottom(true)
            }
        }
        vb.btnNewMessage.setOnClickListener { onNewMessageClick() }
        vb.layoutNewMessage.setOnClickListener { onNewMessageClick() }

        // This runs on every scroll, so the banner is visible whenever the last item is not
        // visible, not only after new messages.
        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val atBottom = isAtBottom()
                showNewMessageButton(!atBottom)
            }
        })

        // When the input bar does not use ConstraintLayout params, no keyboard listener is
        // installed and keyboardObserver stays null.
        val chatInputParams = vb.layoutChatInput.layoutParams as? ConstraintLayout.LayoutParams
        if (chatInputParams != null) {
            originalChatInputBottomMargin = chatInputParams.bottomMargin
            val root = vb.root
            // 键盘弹出时抬高输入框
            val observer = ViewTreeObserver.OnGlobalLayoutListener {
                val imeHeight = ViewCompat.getRootWindowInsets(root)
                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                // For example, an IME bottom inset of 800 px plus a 12 dp extra of 36 px at that
                // density gives an offset of 836. With the keyboard hidden the offset is 0.
                val offset = if (imeHeight > 0) imeHeight + keyboardExtraOffset else 0
                // Changing the margin causes another layout pass, which calls this listener again.
                // Comparing with the last offset stops it from re-applying the same margin on
                // every pass.
                if (offset == lastKeyboardOffset) {
                    return@OnGlobalLayoutListener
                }
                lastKeyboardOffset = offset
                val params = vb.layoutChatInput.layoutParams as? ConstraintLayout.LayoutParams
                    ?: return@OnGlobalLayoutListener
                params.bottomMargin = originalChatInputBottomMargin + offset
                vb.layoutChatInput.layoutParams = params
                // When the keyboard opens, the list jumps to its last item without animation so
                // the newest message stays above the input bar.
                if (offset > 0) {
                    scrollToBottom(false)
                }
            }
            root.viewTreeObserver.addOnGlobalLayoutListener(observer)
            // Kept so onDestroy can remove the listener from the view tree.
            keyboardObserver = observer
        }

        val isOfficial = chatType == 100
        vb.layoutChatInput.visibility = if (isOfficial) View.GONE else View.VISIBLE
        vb.layoutUserCard.visibility = if (isOfficial) View.GONE else View.VISIBLE
        vb.ivHeaderMore.visibility = if (isOfficial) View.GONE else View.VISIBLE
        if (isOfficial) {
            vb.ivHeaderFollow.visibility = View.GONE
        }
        if (chatType == 100) {
            vb.btnTransfer.visibility = View.GONE
        } else {
            // Only chat types other than 100 make the transfer request, and the transfer button
            // stays visible for them.
            lifecycleScope.launch {
                requestTransferIdentity()
            }
        }
        val targetId = targetUserId?.toLongOrDefault(0L) ?: 0L
        if (targetId > 0) {
            // Only a numeric id above 0 fetches the profile. PrivateChatCallback20 with classId 1
            // takes the UserInfoResp branch.
            lifecycleScope.launch {
                UserService.fetchUserInfo(
                    targetId.toString(),
                    PrivateChatCallback20(this@PrivateChatActivity, targetId, 1),
                    PrivateChatFunction2(this@PrivateChatActivity, 1)
                )
            }
        }

        // The follow button is hidden for chat type 100, for a chat with yourself, and for a blank
        // id. Otherwise the like-check result goes to PrivateChatFunction4 classId 5, whose else
        // branch stores it and shows the button only when the user is not followed.
        if (chatType == 100 || isTargetSelf()) {
            vb.ivHeaderFollow.visibility = View.GONE
        } else {
            val targetId = targetUserId.orEmpty()
            if (targetId.isBlank()) {
                vb.ivHeaderFollow.visibility = View.GONE
            } else {
                lifecycleScope.launch {
                    UserService.checkUserIfLike(targetId, PrivateChatFunction4(this@PrivateChatActivity, 5))
                }
            }
        }

        // Starts the first load of the message list.
        fetchMessageList()
    }

    override fun initActions() {
        // Sets the counter from the current text before the watcher exists, so it is correct
        // before the first edit.
        updateChatInputCounter(vb.etChatInput.text?.length ?: 0)
        vb.etChatInput.doAfterTextChanged { text ->
            updateChatInputCounter(text?.length ?: 0)
        }
        vb.llInfo.setOnClickListener { openProfile() }
        vb.ivHeaderAvatar.setOnClickListener { openProfile() }
        vb.tvHeaderName.setOnClickListener { openProfile() }
        vb.ivHeaderFollow.setDelayOnClickListener {
            val targetId = targetUserId.orEmpty()
            if (targetId.isBlank()) {
                return@setDelayOnClickListener
            }
            lifecycleScope.launch {
                // Passes true unless the target is already known to be followed, so a null state
                // counts as not followed.
                FollowTargetUserTask(this@PrivateChatActivity, targetId, isTargetFollowed != true).run()
            }
        }
        vb.ivSend.setOnClickListener { sendMessage() }
        vb.ivHeaderMore.setOnClickListener(PrivateChatClickListener(this, 6))
        vb.ivGift.setOnClickListener { showGiftPopup() }
        // The transfer button runs PrivateChatFunction4 classId 3, the transfer dialog. The track
        // button runs classId 4, which tracks the target's room.
        vb.btnTransfer.setDelayOnClickListener { PrivateChatFunction4(this, 3)(it) }
        vb.btnTrack.setDelayOnClickListener { PrivateChatFunction4(this, 4)(it) }

        // Only the IME send action is consumed. Any other action returns false and keeps its
        // default handling.
        vb.etChatInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                true
            } else {
                false
            }
        }

        vb.rvList.setOnTouchListener { view, event ->
            view.performClick()
            // Every touch goes through the gesture detector so that vertical flings close the
            // keyboard.
            rvGestureDetector.onTouchEvent(event)
        }

        // When scrolling settles with the list unable to scroll further up, and no older load is
        // running and more may exist, this calls OlderMessagesScrollListener as if the list had
        // scrolled up by one pixel.
        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                if (recyclerView.canScrollVertically(-1)) {
                    return
                }
                if (!isLoadingOlder && hasMoreOlder) {
                    OlderMessagesScrollListener(this@PrivateChatActivity).onScrolled(recyclerView, 0, -1)
                }
            }
        })
    }

    /**
     * Each call launches a new FetchMessageListTask in lifecycleScope. The launch is not guarded,
     * so calls can overlap, and the task is cancelled when the activity is destroyed.
     */
    fun fetchMessageList() {
        lifecycleScope.launch { FetchMessageListTask(this@PrivateChatActivity).run() }
    }

    private fun showContextMenu(anchorView: View, item: PrivateChatItem) {
        val ownerActivity = this
        // The text is captured when the menu opens, so the copy uses that value.
        val displayText = item.getDisplayText()
        // The app holds no translation service (no translated state on PrivateChatItem), so the
        // menu offers Copy only.
        val items = listOf(ChatLongClickMenuItem(R.drawable.ic_menu_copy, ownerActivity.getString(R.string.copy), ContextMenuAction.COPY))

        ownerActivity.showMenu(
            anchorView = anchorView,
            items = items,
            onItemSelected = { action ->
                when (action as? ContextMenuAction ?: return@showMenu) {
                    is ContextMenuAction.COPY -> {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip carries an empty label and only the message text, and a toast
                        // confirms the copy.
                        val clip = ClipData.newPlainText("", displayText)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(ownerActivity, ownerActivity.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                    }
                    is ContextMenuAction.TRANSLATE -> Unit
                }
            },
            onClosePopup = { }
        )
    }

    suspend fun clearLocalMessages() {
        if (!enableMessageDb) {
            return
        }
        // The database delete runs on the IO dispatcher, and the caller suspends until it
        // finishes.
        withContext(Dispatchers.IO) {
            clearLocalMessagesTask()
        }
    }

    // without both user ids, no local chat messages are cleared
    private suspend fun clearLocalMessagesTask() {
        // A missing or non-numeric target id becomes 0. A missing signed-in id also becomes 0
        // below, and either one leaves the stored messages untouched.
        val targetId = targetUserId.orEmpty().toLongOrDefault(0)
        val memberCode = AuthManager.getLongUserId() ?: 0L
        val dao = AppDatabase.getInstance(Utils.getApp()).chatMessageDao()
        if (memberCode <= 0L || targetId <= 0L) {
            return
        } else {
            dao.clearConversationMessages(memberCode, targetId)
        }
    }

    /**
     * Pairs a list of chat items with a message sequence number.
     */
    data class LocalMessageSnapshot(
        val items: List<PrivateChatItem>,
        val lastMsgSeq: Long
    )

    fun saveMessagesToDb(list: List<ChatMessage>) {
        if (!enableMessageDb || list.isEmpty()) {
            return
        }
        /**
         * Saving and trimming run one after the other in a single IO coroutine, so the trim sees
         * the rows that were just saved.
         */
        lifecycleScope.launch(Dispatchers.IO) {
            ConversationListHelper.saveMessages(list)
            trimConversationMessages()
        }
    }

    /**
     * 只保留本会话最近的 localMessageKeepCount 条本地消息
     */
    fun trimConversationMessages() {
        if (!enableMessageDb) {
            return
        }
        val targetUid = targetUserId?.toLongOrDefault(0L) ?: 0L
        val myUid = AuthManager.getLongUserId() ?: 0L
        if (targetUid <= 0L || myUid <= 0L) {
            return
        }
        // Both helper calls are wrapped in runBlocking, so this function blocks its thread until
        // they finish. saveMessagesToDb calls it from a Dispatchers.IO coroutine.
        val rows = queryConversationRows(myUid, targetUid)
        if (rows.size > localMessageKeepCount) {
            // This deletes rows from the start of the returned list. For example, 130 rows with a
            // keep count of 100 delete the first 30 in the helper's order.
            val rowsToDelete = rows.take(max(rows.size - localMessageKeepCount, 0))
            if (rowsToDelete.isNotEmpty()) {
                runBlocking { PrivateChatMessageHelper.deleteRows(rowsToDelete) }
            }
        }
    }

    private fun queryConversationRows(myUid: Long, targetUid: Long) = runBlocking {
        PrivateChatMessageHelper.queryConversationRows(myUid, targetUid)
    }

    fun updateConversationUnreadCount(unreadCount: Int) {
        val targetId = targetUserId.orEmpty()
        if (targetId.isEmpty()) {
            return
        }
        // The count is written to the conversation row when one exists. EBUpdateChatUnread is
        // posted from the IO thread even when no row is found.
        lifecycleScope.launch(Dispatchers.IO) {
            ConversationListHelper.findConversationRow(targetId)?.let { row ->
                row.unreadCount = unreadCount
                ConversationListHelper.update(row)
            }
            EventBus.getDefault().post(EBUpdateChatUnread(targetId, unreadCount))
        }
    }

    /**
     * 滚动到底部
     * @param smooth 是否平滑滚动
     */
    fun scrollToBottom(smooth: Boolean = false) {
        val itemCount = mAdapter?.itemCount ?: 0
        val lastPos = itemCount - 1
        // An empty list gives lastPos -1 and returns without scrolling.
        if (lastPos < 0) {
            return
        }
        if (smooth) {
            vb.rvList.smoothScrollToPosition(lastPos)
            return
        }
        vb.rvList.scrollToPosition(lastPos)
    }

    /**
     * 判断列表是否已滚动到底部
     */
    fun isAtBottom(): Boolean {
        val itemCount = mAdapter?.itemCount ?: 0
        // An empty list, or a layout manager that is not a LinearLayoutManager, counts as being at
        // the bottom.
        if (itemCount == 0) {
            return true
        }
        val layoutManager = vb.rvList.layoutManager as? LinearLayoutManager ?: return true
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // For example, with 20 items a last visible index of 19 returns true and 17 returns false.
        // NO_POSITION (-1) returns false.
        return lastVisible >= itemCount - 1
    }

    /**
     * 显示或隐藏"有新消息"提示
     */
    fun showNewMessageButton(show: Boolean) {
        vb.layoutNewMessage.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 更新输入框字数
     */
    fun updateChatInputCounter(length: Int) {
        val safeLength = if (length > chatInputMaxLength) chatInputMaxLength else length
        vb.tvChatCounter.text = "$safeLength/$chatInputMaxLength"
    }

    /**
     * 发送消息到服务器
     */
    fun sendMessage() {
        // Leading and trailing whitespace is trimmed, so input made only of spaces shows the
        // prompt toast instead of sending.
        val text = vb.etChatInput.text?.toString()?.trim() ?: ""
        if (text.isEmpty()) {
            ToastTools.show(getString(R.string.pls_input))
            return
        }
        // The send runs only when targetUserId is non-null. A non-numeric id is sent as 0.
        targetUserId?.let { userId ->
            val target = userId.toLongOrDefault(0L)
            IMSocketClient.sendChatMsg(
                toUid = target,
                chatId = chatId,
                chatType = 1,
                msgContent = text,
                callback = ignoreSendResult
            )
        }
        // The input is cleared right after the send call, without waiting for any reply.
        vb.etChatInput.setText("")
    }

    fun isTargetSelf(): Boolean {
        val currentUid = AuthManager.getLongUserId() ?: 0L
        val targetUid = targetUserId?.toLongOrNull() ?: 0L
        // Needs a signed-in id above 0. A non-numeric target id parses to 0 and gives false.
        return currentUid > 0 && targetUid == currentUid
    }

    fun openProfile() {
        if (chatType == 100) {
            return
        }
        val targetId = targetUserId?.toLongOrDefault(0L) ?: 0L
        if (targetId <= 0L) {
            return
        }
        // Finishes any page held in UserHomePageActivity.currentInstance before opening a new one
        // with arg_uid.
        UserHomePageActivity.currentInstance?.finish()
        val intent = Intent()
        intent.putExtra("arg_uid", targetId)
        intent.setClass(this, UserHomePageActivity::class.java)
        startActivity(intent)
    }

    fun showGiftPopup() {
        if (!isGiftEnabled) {
            return
        }
        val target = giftTargetUser ?: return
        // The popup is built once, with this activity as its listener so that sends reach
        // onSendGift.
        if (giftMenuPopupView == null) {
            val view = GiftMenuPopupView()
            view.listener = this
            giftMenuPopupView = view
        }
        giftMenuPopupView?.show(this, target)
    }

    fun syncNewerMessages(afterSeq: Long) {
        // A call made during a sync only sets the pending flag. That flag is served once in the
        // finally block below.
        if (isSyncing) {
            hasPendingNewerSync = true
            return
        }
        val targetId = targetUserId?.toLongOrDefault(0L) ?: 0L
        // A non-positive id returns before isSyncing is set, so it blocks nothing.
        if (targetId <= 0L) {
            return
        }
        isSyncing = true
        lifecycleScope.launch {
            // The newer-message fetch merges whatever arrived after the cached list.
            try {
                FetchMessageListTask(this@PrivateChatActivity).run()
            } finally {
                // The finally block clears isSyncing even if the task throws or is cancelled. The
                // follow-up starts from the newest sequence in the adapter, or from afterSeq when
                // the list is empty.
                isSyncing = false
                if (hasPendingNewerSync) {
                    hasPendingNewerSync = false
                    syncNewerMessages(mAdapter?.items?.lastOrNull()?.msgSeq ?: afterSeq)
                }
            }
        }
    }

    override fun onSendGift(
        item: GiftMenuItem,
        amount: Int,
        roomUsers: List<*>?
    ) {
        // Returns when there is neither a room user nor a profile-based gift target.
        if (roomUsers.orEmpty().isEmpty() && giftTargetUser == null) {
            return
        }
        // The receiver is the first roomUsers entry, otherwise the gift target's uid.
        val receiverId = roomUsers?.firstOrNull() as Long? ?: giftTargetUser?.uid ?: return
        val sendGiftReq = SendGiftReq(
            chat_id = chatId,
            chat_type = 1,
            to_uid = receiverId,
            gift_info = GiftInfo(
                gift_id = item.giftId,
                gift_num = amount,
                gift_name = item.giftName,
                gift_url = item.giftUrl,
            )
        )
        // After the send: the menu closes, the list is fetched again and the balance refreshed (PrivateChatRunnable22 1).
        IMSocketClient.send(BaseIMReq(cmd = "sendGift", msg_data = sendGiftReq), object : IMSocketClient.SocketSendCallback() {
            // runOnUiThread moves the follow-up onto the main thread, because it touches views.
            // Send errors are ignored.
            override fun onSuccess(data: String) = runOnUiThread(PrivateChatRunnable22(this@PrivateChatActivity, 1))
            override fun onError(errCode: Int, errMsg: String?) {}
        }, true)
    }

    /**
     * 添加新消息到列表
     */
    override fun onAddNewMessage(data: IMChatMsgNotifyData) {
        // Only chats whose peer uid matches the numeric target are taken, and only if the latest
        // message was sent to or from the target.
        val currentTarget = targetUserId?.toLongOrDefault(0L) ?: 0L
        if (currentTarget <= 0L) {
            return
        }
        val chat = data.chat_list
            ?.firstOrNull { it.peer_user?.uid == currentTarget }
            ?: return
        val latestMsg = chat.latest_msg ?: return
        val fromUid = latestMsg.from_uid
        val toUid = latestMsg.to_uid
        if (fromUid != currentTarget && toUid != currentTarget) {
            return
        }
        val chatItem = ConversationListHelper.buildChatItem(latestMsg, chat.chat_id.orEmpty())
        val msgChatId = chatItem.chatId
        val msgSeq = chatItem.msgSeq
        // The receipt is reported on the calling thread before the UI update, and only for a
        // non-empty chat id with a positive sequence.
        if (msgChatId.isNotEmpty() && msgSeq > 0) {
            IMSocketClient.reportChatMsgReceived(msgChatId, msgSeq) { }
        }

        runOnUiThread {
            val adapter = mAdapter ?: return@runOnUiThread
            val lastSyncedSeq = adapter.items.lastOrNull()?.msgSeq ?: 0L
            // Measured before the new item is added, so this reflects where the user was reading.
            val shouldAutoScroll = isAtBottom()
            // Works as a duplicate guard. For example, with the last shown seq at 57, an incoming
            // 57 is neither added nor saved, while 58 is added and saved.
            if (msgSeq > lastSyncedSeq) {
                adapter.add(chatItem)
                lifecycleScope.launch(Dispatchers.IO) { saveLatestMsgToDb(latestMsg, chat.chat_id.orEmpty()) }
            }
            // The unread count is reset to 0 for every matching message, whether it was added or
            // not.
            updateConversationUnreadCount(0)
            if (shouldAutoScroll) {
                scrollToBottom(true)
            } else {
                showNewMessageButton(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppForeground(eb: EBAppForeground) {
        // Both events refetch right away and set skipNextResumeSync, so the onResume that follows
        // does not sync again.
        skipNextResumeSync = true
        fetchMessageList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMLoginSuccess(eb: EBIMLoginSuccess) {
        skipNextResumeSync = true
        fetchMessageList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        this.enableEdgeToEdge()
        vb.vExtra.expandVirtualNavMargin(0f)
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        keyboardObserver?.let { observer ->
            val viewTreeObserver = vb.root.viewTreeObserver
            // A view tree observer that is no longer alive would throw on removal, so the listener
            // is removed only while it is alive.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(observer)
            }
        }
        keyboardObserver = null
        IMSocketClient.listeners.remove(this)
        giftMenuPopupView?.release()
        giftMenuPopupView = null

        EventBus.getDefault().let { eventBus ->
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this)
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
        // When PowerManager is unavailable, the screen is treated as on.
        val isScreenOff = powerManager?.isInteractive == false
        // With the screen off, the activity stays in the socket listeners and keeps receiving
        // messages. Otherwise it is removed until onResume.
        if (!isScreenOff) {
            IMSocketClient.listeners.remove(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-registers on every resume, including after a screen-off pause that never removed it.
        IMSocketClient.listeners.add(this)
        if (skipNextResumeSync) {
            skipNextResumeSync = false
            return
        }
        val lastSeq = mAdapter?.items?.lastOrNull()?.msgSeq ?: 0L
        // An empty list gives no sequence to sync from, so nothing runs.
        if (lastSeq <= 0L) {
            return
        }
        syncNewerMessages(lastSeq)
    }

}
