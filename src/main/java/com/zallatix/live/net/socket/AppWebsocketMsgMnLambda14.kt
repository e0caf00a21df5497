/*
 * Holds one of five handlers selected by classId, with captured and targetId meaning different
 * things in each. Branch 0 plays the treasure-box countdown when the box's room is the current
 * room. Branch 1 queues a red-packet float message if the global floating preference is on. Branch
 * 2 empties a seat after a member leaves the mic; for the current user it also stops mic and music
 * and schedules a forced-kick toast unless the leave was expected. The remaining branches react to
 * a View click by kicking a user or opening a profile page.
 */
package com.zallatix.live.net.socket

import com.blankj.utilcode.util.SPUtils
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.zallatix.live.dto.SocketNoticeRedPacketMsgDataItem
import com.zallatix.live.dto.SocketTreasureBoxFloatItem
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.ui.chatroom.playTreasureBoxCountDownAnim
import com.zallatix.live.ui.chatroom.scheduleForcedMicKickToast
import com.zallatix.live.ui.chatroom.startRoomStayTimeoutCheck
import com.zallatix.live.ui.chatroom.RoomFloatMessage
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import com.zallatix.live.ui.listener.ChatRoomEventListener
import com.zallatix.live.ui.profile.UserHomePageActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AppWebsocketMsgMnLambda14 : (Any?) -> Any? {
    private var classId: Int = 0

    private var captured: Any? = null

    /**
     * Holds the room id for branches 0 and 1 and the leaving member's uid for branch 2. The click
     * branches pass it to kickUserFromMic or UserHomePageActivity.start.
     */
    private var targetId: Long = 0L

    /**
     * roomId is stored in targetId and winCoins is not stored. Branch 1 puts this value into the float
     * message's roomId.
     */
    constructor(item: SocketNoticeRedPacketMsgDataItem, winCoins: Long, roomId: Long) {
        this.classId = 1
        this.captured = item
        this.targetId = roomId
    }

    /**
     * side is not stored; this constructor always selects branch 0.
     */
    constructor(item: SocketTreasureBoxFloatItem, roomId: Long, side: Int) {
        this.classId = 0
        this.captured = item
        this.targetId = roomId
    }

    /**
     * The caller picks classId, and captured must match that branch's cast: a Ref.IntRef for 2, a
     * RoomUserPopupView for 3, and a Context for higher values.
     */
    constructor(captured: Any, targetId: Long, classId: Int) {
        this.classId = classId
        this.captured = captured
        this.targetId = targetId
    }

    override fun invoke(input: Any?): Any? {
        when (classId) {
            0 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                val item = captured as SocketTreasureBoxFloatItem
                // A missing drawSecond counts as a 0-second countdown.
                val countDownSeconds = item.drawSecond ?: 0
                item.roomUid
                item.roomTitle
                item.roomAvatar
                val level = item.boxLevel ?: 1
                val openTimestamp = item.timestamp ?: System.currentTimeMillis()
                val chatRoomEventListener1 = chatRoomEventListener as AudioRoomActivity
                // Room ids are compared as text, so targetId 1024 matches only a
                // RoomDataManager.roomId of "1024". Boxes for other rooms play nothing here.
                if (targetId.toString() == RoomDataManager.roomId) {
                    chatRoomEventListener1.lifecycleScope.launch {
                        playTreasureBoxCountDownAnim(chatRoomEventListener1, countDownSeconds)
                    }
                }
                Unit
            }
            1 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                val item = captured as SocketNoticeRedPacketMsgDataItem
                item.uid
                System.currentTimeMillis()
                val avatar = item.avatar ?: ""
                val nickname = item.nickname ?: ""
                item.uid
                // The float takes the avatar and nickname, with null read as empty text, plus the
                // room id given to the constructor.
                val todo = RoomFloatMessage().apply {
                    userHead = avatar
                    nick = nickname
                    roomId = this@AppWebsocketMsgMnLambda14.targetId
                    roomTitle = ""
                    mType = 7
                }
                val chatRoomEventListener1 = chatRoomEventListener as AudioRoomActivity
                // The message is queued only when the global_effect_gift_floating preference is
                // true; with no floatAniManager nothing happens.
                if (SPUtils.getInstance().getBoolean("global_effect_gift_floating")) {
                    chatRoomEventListener1.floatAniManager?.queue(todo)
                }
                Unit
            }
            2 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                (chatRoomEventListener as AudioRoomActivity)
                val position = (captured as Ref.IntRef).element
                val uid = targetId.toString()
                LogUtils.dTag(chatRoomEventListener.TAG, "↓↓↓↓↓down_mic_update_rv:$position")
                val adapter = chatRoomEventListener.roomMicAdapter
                val size = adapter.items.size
                // Out-of-range positions return before any UI or state change; for example,
                // position 8 with 8 seats.
                if (position < 0 || position >= size) {
                    StringBuilder("down_mic_pos_out_of_bounds pos:").append(position).append(" size:").append(size)
                    return Unit
                }
                // The member is cleared but mMicInfo is read from mMicQueueMemberMap, so the map
                // must already hold this seat's current mic state.
                chatRoomEventListener.stopMicEmotion(position)
                (adapter.items[position] as RoomMicModel).mMember = null
                (adapter.items[position] as RoomMicModel).mMicInfo =
                    RoomDataManager.mMicQueueMemberMap[position].mMicInfo
                chatRoomEventListener.notifyMicItemChanged(position)
                chatRoomEventListener.updateEmojiButtonVisibility()
                // Runs only when the departing uid is the current user: the stay-timeout check
                // restarts, and mic and music stop.
                if (uid == AuthManager.userId) {
                    chatRoomEventListener.lifecycleScope.launch { chatRoomEventListener.startRoomStayTimeoutCheck() }
                    chatRoomEventListener.leaveMicAndStopMusic()
                    // expectedSelfMicLeave is consumed once here, so any later leave without it
                    // set schedules the forced-kick toast.
                    if (chatRoomEventListener.expectedSelfMicLeave) {
                        chatRoomEventListener.expectedSelfMicLeave = false
                    } else {
                        // Cancelling the pending job first keeps only one forced-kick toast
                        // scheduled, and the position records which seat it refers to.
                        chatRoomEventListener.pendingForcedMicToastJob?.cancel()
                        chatRoomEventListener.pendingForcedMicToastPosition = position
                        chatRoomEventListener.pendingForcedMicToastJob = chatRoomEventListener.lifecycleScope.launch {
                            chatRoomEventListener.scheduleForcedMicKickToast(position)
                        }
                    }
                }
                Unit
            }
            3 -> {
                input as View
                val chatRoomEventListener1 = captured as RoomUserPopupView
                chatRoomEventListener1.kickUserFromMic(targetId)
            }
            else -> {
                input as View
                val inst = UserHomePageActivity.currentInstance
                // captured must be a Context here; it starts the profile page for targetId.
                UserHomePageActivity.start(captured as Context, targetId)
                Unit
            }
        }
        return Unit
    }
}
