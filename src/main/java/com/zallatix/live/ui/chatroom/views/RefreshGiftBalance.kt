/*
 * Reloads the balance info, then rebinds the gift section in its completion callback.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.manager.BalanceManager

/**
 * 刷新礼物余额显示
 */
internal suspend fun AudioRoomChatPopupView.refreshGiftBalance() {
    BalanceManager.getBalanceInfo {
        bindGiftSection()
    }
}
