/*
 * Handles the action chosen from the menu of the seat at position, passing most actions to
 * AudioRoomActivity. With classId 0 it also supports LOCK_ALL_SEATS, which toggles the lock on
 * every empty seat through the websocket client. Any other classId supports only take, lock and
 * invite, and actions outside each list do nothing.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.UpMicCallback
import com.zallatix.live.ui.chatroom.views.MicAction

class AudioRoomMicActionLambda41(
    val activity: AudioRoomActivity,
    val position: Int,
    val classId: Int
) : (MicAction) -> Unit {
    override fun invoke(action1: MicAction) {
        when (classId) {
            0 -> {
                when (action1) {
                    // The null second argument is passed through to takeMic as is.
                    MicAction.TAKE_MIC -> activity.takeMic(
                        position, null
                    )

                    MicAction.LOCK_SEAT -> activity.lockMicSeat(
                        position
                    )

                    MicAction.LOCK_ALL_SEATS -> {
                        val roomId = activity.mRoomId
                        // A blank room id skips the bulk lock or unlock.
                        if (roomId.isNotBlank()) {
                            // The indices of adapter items with no member, whether locked or not.
                            val openSeatPositions = activity.roomMicAdapter.items
                                .withIndex()
                                .filter { it.value.mMember == null }
                                .map { it.index }
                            // Unlock the empty seats when all of them are locked, otherwise lock them
                            if (openSeatPositions.isNotEmpty() && openSeatPositions.all {
                                    activity.roomMicAdapter.items[it].mMicInfo.isLock == 1
                                }
                            ) {
                                // If seats 1 and 3 are empty and both have isLock 1, unLockMic is
                                // chosen; if either is 0, or if no seat is empty, lockMic is
                                // chosen. Both references are then called with the same arguments.
                                AppWebsocketClient::unLockMic
                            } else {
                                AppWebsocketClient::lockMic
                            }.invoke(
                                roomId,
                                true,
                                -1,
                                UpMicCallback(2)
                            )
                        }
                    }

                    MicAction.INVITE -> activity.showInviteUserPopup(
                        position
                    )

                    else -> {}
                }
            }

            else -> {
                when (action1) {
                    MicAction.TAKE_MIC -> activity.takeMic(
                        position, null
                    )

                    MicAction.LOCK_SEAT -> activity.lockMicSeat(
                        position
                    )

                    MicAction.INVITE -> activity.showInviteUserPopup(
                        position
                    )

                    else -> {}
                }
            }
        }
    }
}
