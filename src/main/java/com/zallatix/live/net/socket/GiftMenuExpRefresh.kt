/*
 * Refreshes the experience info of the gift menu popup that is showing when run: kind 1 does
 * nothing, and every other kind rebinds the view if the weak reference still holds one.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.ui.chatroom.views.GiftMenuPopupView

class GiftMenuExpRefresh(private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = GiftMenuPopupView.showingRef?.get() ?: return
                view.bindExpInfo()
            }

            1 -> return
            else -> {
                val view = GiftMenuPopupView.showingRef?.get() ?: return
                view.bindExpInfo()
            }
        }
    }
}
