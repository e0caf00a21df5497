/*
 * Asks BalanceManager for balance info and, in its callback, runs GiftMenuPopupViewLambda1 for the
 * view with argument 2.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.manager.BalanceManager

/** 刷新余额信息的协程体。 */
internal class BalanceRefreshCoroutine(private val view: GiftMenuPopupView) {
    suspend fun run() {
        BalanceManager.getBalanceInfo { GiftMenuPopupViewLambda1(view, 2).invoke() }
    }
}
