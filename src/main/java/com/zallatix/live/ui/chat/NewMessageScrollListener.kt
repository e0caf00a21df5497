package com.zallatix.live.ui.chat

import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the new-message button once the list is scrolled to the bottom.
 */
class NewMessageScrollListener(private val activity: PrivateChatActivity) :
    RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Runs on every scroll event. It only hides the button and never shows it.
        if (activity.isAtBottom()) {
            activity.showNewMessageButton(false)
        }
    }
}
