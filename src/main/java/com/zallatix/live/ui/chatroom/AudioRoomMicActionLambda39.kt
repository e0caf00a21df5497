/*
 * Handles the action chosen from a seat menu for the member bean at seat position, using activity
 * state. With classId 0 it offers LEAVE_MIC, and with any other value it offers REMOVE_FROM_SEAT
 * instead; both variants open the gift popup and the profile popup. Actions outside each variant's
 * list are ignored.
 */
package com.zallatix.live.ui.chatroom

import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.dto.SocketLeaveMicReq
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.UpMicCallback
import com.zallatix.live.ui.chatroom.views.MicAction
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView

class AudioRoomMicActionLambda39(
    val activity: AudioRoomActivity,
    val position: Int,
    val bean: SocketMemberBean,
    val classId: Int
) : (MicAction) -> Unit {
    override fun invoke(action: MicAction) {
        when (classId) {
            0 -> {
                when (action) {
                    MicAction.LEAVE_MIC -> {
                        LogUtils.dTag(activity.TAG, "leave_mic:$position")
                        // A negative position means no seat, so no request is sent and no flag
                        // changes.
                        if (position >= 0) {
                            // The expected-leave flag is set and any waiting forced-mic toast job
                            // is cancelled and cleared before the request is sent, so this state
                            // is already in place whenever the leave is reported.
                            activity.expectedSelfMicLeave = true
                            activity.pendingForcedMicToastJob?.cancel()
                            activity.pendingForcedMicToastJob = null
                            activity.pendingForcedMicToastPosition = null
                            AppWebsocketClient.downMic(
                                SocketLeaveMicReq(activity.mRoomId, position),
                                LeaveMicCallback(0, activity)
                            )
                        }
                    }

                    MicAction.SEND_GIFT -> activity.showGiftPopup(
                        AudioRoomActivity.buildGiftTargetUser(bean)
                    )

                    // A member without a uid gets no profile popup.
                    MicAction.PROFILE -> bean.uid?.let { longValue ->
                        RoomUserPopupView().show(
                            activity, longValue, bean.isBanMic, bean.isBanMessage,
                            AudioRoomUserPopupCallback(activity, longValue, 0)
                        )
                    }

                    else -> {}
                }
            }

            else -> {
                when (action) {
                    MicAction.REMOVE_FROM_SEAT -> {
                        // Sends the down-mic request for the seat without touching the activity's
                        // leave flags or pending toast; the result goes to UpMicCallback with code
                        // 4.
                        AppWebsocketClient.downMic(
                            SocketLeaveMicReq(activity.mRoomId, position),
                            UpMicCallback(4)
                        )
                    }

                    MicAction.SEND_GIFT -> activity.showGiftPopup(
                        AudioRoomActivity.buildGiftTargetUser(bean)
                    )

                    MicAction.PROFILE -> bean.uid?.let { longValue ->
                        RoomUserPopupView().show(
                            activity, longValue, bean.isBanMic, bean.isBanMessage,
                            AudioRoomUserPopupCallback(activity, longValue, 0)
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
