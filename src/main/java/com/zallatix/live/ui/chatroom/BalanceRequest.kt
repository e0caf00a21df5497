package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.BalanceManager

class BalanceRequest(
    private val activity: AudioRoomEmotionEditActivity
) {

    suspend fun send() {
        // BalanceCallback gets 1 here; the purchase dialog passes 2.
        BalanceManager.getBalanceInfo(BalanceCallback(activity, 1))
    }
}
