/*
 * Applies a room coin update to the audio room activity only when it does not move the counter
 * backwards and RoomDataManager accepts it.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.listener.ChatRoomEventListener
import com.zallatix.live.common.ext.formatKM

class UpdateRoomCoinCount(
    private val amount: Long,
    private val coinCount: Long
) : (ChatRoomEventListener) -> Unit {

    override fun invoke(listener: ChatRoomEventListener) {
        val audioRoomActivity = listener as AudioRoomActivity
        val currentAmount = audioRoomActivity.coinCurrent
        val targetAmount = coinCount
        // Stale updates are dropped. With coinCurrent at 500, a coinCount of 400 returns here,
        // while 500 or 600 goes on.
        if (targetAmount < currentAmount) return

        if (RoomDataManager.updateRoomCoinCount(amount, targetAmount)) {
            audioRoomActivity.coinCurrent = targetAmount
            // The label shows amount, not coinCount, formatted through formatKM.
            audioRoomActivity.vb.tvCoinCount.text = amount.formatKM()
        }
    }
}
