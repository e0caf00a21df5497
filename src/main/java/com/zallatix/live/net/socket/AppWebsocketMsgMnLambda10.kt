/*
 * Applies a mic-seat move to the audio room UI, or, for any classId other than 0, forwards a click
 * to a HomeChatFragmentLambda3. In branch 0 the captured Ref.IntRef holds the seat the member left
 * and micPosition holds the seat they took. Both seats are copied from
 * RoomDataManager.mMicQueueMemberMap into the adapter's RoomMicModel items and redrawn, so the map
 * must already hold the new state. When the current user took the seat, the stay-timeout check
 * restarts and a token is requested in a coroutine. A micPosition of -1 rebuilds all seats
 * instead.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.common.ext.isTrue
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.ui.chatroom.setAudienceToken
import com.zallatix.live.ui.chatroom.setHostToken
import com.zallatix.live.ui.chatroom.startRoomStayTimeoutCheck
import kotlinx.coroutines.launch
import android.view.View
import com.zallatix.live.dto.RoomOnlineUserBean
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.ui.chat.HomeChatFragmentLambda3
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivityLambda10
import com.zallatix.live.ui.listener.ChatRoomEventListener
import kotlin.jvm.internal.Ref

class AppWebsocketMsgMnLambda10(private val micPosition: Int, private val classId: Int, private val captured: Any?, private val payload: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (classId) {
            0 -> {
                val chatRoomEventListener = input as ChatRoomEventListener
                (chatRoomEventListener as AudioRoomActivity)
                (captured as Ref.IntRef)
                (payload as SocketMemberBean)
                val updateOldPosition = captured.element
                val uid = payload.uid.toString()
                LogUtils.dTag(chatRoomEventListener.TAG, "up_mic_old:$updateOldPosition new: $micPosition")
                val adapter = chatRoomEventListener.roomMicAdapter
                // With no seat items there is nothing to patch, so the call returns before even
                // the emoji button is updated.
                if (adapter.items.isEmpty()) {
                    StringBuilder("up_mic_ignore_no_items old:").append(updateOldPosition).append(" new:").append(micPosition)
                    return Unit
                }
                repeat(chatRoomEventListener.micCount) { targetPosition ->
                    val mic = RoomDataManager.mMicQueueMemberMap[targetPosition]
                    StringBuilder("mic_info_bean>>>>>:").append(targetPosition).append(": ").append(mic?.mMember)
                        .append(", ").append(mic?.mMicInfo)
                }
                // The old seat is patched only when it is a valid adapter index, and -2 skips this
                // step. For example, old 3 with 8 items stops seat 3's emotion, copies only
                // mMember from the map and redraws seat 3, while its mMicInfo is left unchanged.
                if (updateOldPosition != -2 && updateOldPosition >= 0 && updateOldPosition < adapter.items.size) {
                    StringBuilder("update_old_position ").append(updateOldPosition)
                    chatRoomEventListener.stopMicEmotion(updateOldPosition)
                    (adapter.items[updateOldPosition] as RoomMicModel).mMember =
                        RoomDataManager.mMicQueueMemberMap[updateOldPosition].mMember
                    chatRoomEventListener.notifyMicItemChanged(updateOldPosition)
                } else if (updateOldPosition != -2) {
                    StringBuilder("update_old_position_out_of_bounds ").append(updateOldPosition)
                }
                // Unlike the old seat, the new seat gets both mMember and mMicInfo from the map.
                if (micPosition != -1 && micPosition >= 0 && micPosition < adapter.items.size) {
                    StringBuilder("micPosition_info ").append(updateOldPosition)
                    chatRoomEventListener.stopMicEmotion(micPosition)
                    (adapter.items[micPosition] as RoomMicModel).mMember =
                        RoomDataManager.mMicQueueMemberMap[micPosition].mMember
                    (adapter.items[micPosition] as RoomMicModel).mMicInfo =
                        RoomDataManager.mMicQueueMemberMap[micPosition].mMicInfo
                    chatRoomEventListener.notifyMicItemChanged(micPosition)
                    // The uid comes from the SocketMemberBean, so this block runs only when the
                    // current user took the seat.
                    if (uid == AuthManager.userId) {
                        chatRoomEventListener.lifecycleScope.launch { chatRoomEventListener.startRoomStayTimeoutCheck() }
                        // The ban flag picks the token: banned members get setAudienceToken with
                        // an AudioRoomActivityLambda10 callback, and everyone else gets
                        // setHostToken.
                        if (RoomDataManager.mMicQueueMemberMap[micPosition].mMember?.isBanMic.isTrue()) {
                            chatRoomEventListener.lifecycleScope.launch {
                                chatRoomEventListener.setAudienceToken { AudioRoomActivityLambda10(12, chatRoomEventListener).invoke() }
                            }
                        } else {
                            chatRoomEventListener.lifecycleScope.launch { chatRoomEventListener.setHostToken() }
                        }
                    }
                } else if (micPosition != -1) {
                    StringBuilder("mic_position_out_of_bounds ").append(micPosition)
                    return Unit
                } else {
                    StringBuilder("update_all ").append(updateOldPosition)
                    chatRoomEventListener.initRoomMic()
                }
                chatRoomEventListener.updateEmojiButtonVisibility()
            }
            else -> {
                input as View
                val chatRoomEventListener1 = captured as HomeChatFragmentLambda3
                // The clicked view is ignored, and the captured callback runs only when
                // micPosition is 0 or negative.
                if (micPosition <= 0) {
                    chatRoomEventListener1.invoke(payload as RoomOnlineUserBean)
                }
            }
        }
        return Unit
    }
}
