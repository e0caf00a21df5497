/*
 * Loads older messages when the message list is scrolled up to its top. It records the first
 * visible row's message id and pixel offset as a scroll anchor, along with the oldest loaded
 * msgSeq. It then sets isLoadingOlderMessage and launches loadOlderMessages in the host activity's
 * lifecycle scope.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallatix.live.model.PrivateChatItem

import kotlinx.coroutines.launch

import okhttp3.internal.toLongOrDefault

class DetailInputScrollListener(
    val view: AudioRoomChatPopupView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy >= 0 || view.isLoadingOlderMessage || !view.hasMoreOlder) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findFirstVisibleItemPosition() > 0) return

        val firstItem = view.messageAdapter?.items?.firstOrNull() as? PrivateChatItem
        val minMsgSeq = firstItem?.msgSeq ?: 0L
        // A missing first item, or one that is not a PrivateChatItem, gives 0, which stops paging
        // because there is no sequence to page before.
        if (minMsgSeq <= 0) return

        val activity = view.hostActivity ?: return
        val chatId = view.targetUserId.toLongOrDefault(0L)
        val b = view.binding ?: return
        // A targetUserId that is not numeric maps to 0 and is rejected here.
        if (chatId <= 0 || view.isLoadingOlderMessage || !view.hasMoreOlder) return

        val rv = b.rvMessage
        val llm = rv.layoutManager as? LinearLayoutManager
        val firstVisiblePos = llm?.findFirstVisibleItemPosition() ?: 0
        val anchorView = llm?.findViewByPosition(firstVisiblePos)
        // Offset of the anchor row from the top padding; for example, a decorated top of 40 with
        // padding 16 gives 24, and no anchor view gives 0.
        val pixelOffset = anchorView?.let { llm?.getDecoratedTop(it)?.minus(llm?.paddingTop ?: 0) } ?: 0
        val anchorMsgId = (view.messageAdapter?.items?.getOrNull(firstVisiblePos) as? PrivateChatItem)?.msgId.orEmpty()

        val anchorMsgSeq = (view.messageAdapter?.items?.firstOrNull() as? PrivateChatItem)?.msgSeq ?: 0L

        view.isLoadingOlderMessage = true
        activity.lifecycleScope.launch {
            view.loadOlderMessages(
                anchorMsgId = anchorMsgId,
                topOffset = pixelOffset,
                firstMsgSeq = minMsgSeq,
                targetId = chatId,
                beforeMsgSeq = anchorMsgSeq,
            )
        }
    }
}
