/*
 * Runs one of two follow-ups, chosen by classId. 0 smooth-scrolls the list to the bottom. Any
 * other value closes the gift menu, refetches messages with the next resume sync skipped, and
 * refreshes the gift balance.
 */
package com.zallatix.live.ui.chat

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PrivateChatRunnable22(private val activity: PrivateChatActivity, private val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> { // scroll the message list to the bottom
                activity.scrollToBottom(smooth = true)
            }
            else -> { // after a gift was sent
                activity.giftMenuPopupView?.hide()
                activity.skipNextResumeSync = true
                activity.fetchMessageList()
                activity.lifecycleScope.launch { activity.refreshGiftBalance() }
            }
        }
    }
}
