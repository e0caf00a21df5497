package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.BalanceManager

class BalanceRequest(
    private val activity: AudioRoomEmotionEditActivity
) {

    suspend fun send() {
        // The refreshed coin balance is shown in the editor's balance row.
        BalanceManager.getBalanceInfo { activity.vb.tvMyBalance.text = BalanceManager.balanceCoin.toString() }
    }
}
