/*
 * A no-argument callback whose classId picks the work. 0 builds a GiftMicMemberAdapter wired to
 * the popup's onMicMemberItemClick, 1 refreshes the exp preview, and any other value pushes
 * BalanceManager's current coin balance into the popup. The side-effect branches return Unit.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.ui.chatroom.adapter.GiftMicMemberAdapter

class GiftMenuPopupViewLambda1(
    private val view: GiftMenuPopupView,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return GiftMicMemberAdapter(view::onMicMemberItemClick)
            1 -> {
                view.updateExpPreview()
                return Unit
            }
            else -> {
                val balanceCoin = BalanceManager.balanceCoin
                view.bindBalance(balanceCoin)
                return Unit
            }
        }
    }
}
