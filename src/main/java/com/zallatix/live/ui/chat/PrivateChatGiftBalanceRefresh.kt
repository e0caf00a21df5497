package com.zallatix.live.ui.chat

import com.zallatix.live.manager.BalanceManager

/**
 * 拉取用户余额并刷新礼物余额显示。
 */
suspend fun PrivateChatActivity.refreshGiftBalance() {
    // The private chat screen has no balance header: the gift popup shows the coin balance
    // (its binding is inflated as soon as the popup exists).
    BalanceManager.getBalanceInfo {
        giftMenuPopupView?.bindBalance(BalanceManager.balanceCoin)
    }
}
