/*
 * Asks BalanceManager for the balance and shows it in the room-info view.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.BalanceManager

suspend fun AudioRoomActivity.refreshRoomYomiBalance() {
    BalanceManager.getBalanceInfo { balance ->
        vb.vRoomInfo.setYomiBalance(balance)
    }
}
