/*
 * Pages the conversation list: on a downward scroll that reaches the last item, it sets the view's
 * loading flag and launches loadMoreConversations in the host activity's lifecycle scope.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallatix.live.manager.AuthManager

import kotlinx.coroutines.launch

class ConversationListScrollListener(
    val view: AudioRoomChatPopupView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || view.isLoadingMoreConversation) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        val totalCount = layoutManager.itemCount
        if (totalCount == 0) return
        // Fires only when the final item is visible; for example, with 20 items, position 19 must
        // be on screen.
        if (lastVisiblePos < totalCount - 1) return

        val activity = view.hostActivity ?: return
        if (!AuthManager.isRefreshed) return
        // Set before launching, so later scroll events return early until the flag is cleared.
        view.isLoadingMoreConversation = true
        activity.lifecycleScope.launch {
            view.loadMoreConversations()
        }
    }
}
