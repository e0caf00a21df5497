/*
 * Starts loading older messages when the user scrolls up to the top of the private chat list. It
 * records the first visible message and its offset and flags loading on the activity. It then
 * launches loadOlderMessages in the activity's lifecycle scope.
 */
package com.zallatix.live.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault

class OlderMessagesScrollListener(private val activity: PrivateChatActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy < 0 means scrolling toward the start. The two flags stop a load from starting while
        // one is running or when nothing older remains.
        if (dy < 0 && !activity.isLoadingOlder && activity.hasMoreOlder) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() <= 0) {
                val msgSeq = activity.mAdapter?.items?.firstOrNull()?.msgSeq ?: 0L
                if (msgSeq > 0L && !activity.isLoadingOlder && activity.hasMoreOlder) {
                    // A missing or non-numeric target id becomes 0, and no load starts.
                    val toId = activity.targetUserId?.toLongOrDefault(0L) ?: 0L
                    if (toId > 0L) {
                        val lm = activity.vb.rvList.layoutManager as? LinearLayoutManager
                        val firstVisiblePos = lm?.findFirstVisibleItemPosition() ?: 0
                        var anchorOffset = 0
                        lm?.findViewByPosition(firstVisiblePos)?.let { firstView ->
                            anchorOffset = lm.getDecoratedTop(firstView) - lm.paddingTop
                        }
                        val anchorMsgId = activity.mAdapter?.items?.getOrNull(firstVisiblePos)?.msgId ?: ""
                        val afterDbSeq = activity.mAdapter?.items?.firstOrNull()?.msgSeq ?: 0L
                        // The flag is set before launching, so scroll events that arrive meanwhile
                        // cannot start a second load.
                        activity.isLoadingOlder = true
                        activity.lifecycleScope.launch {
                            activity.loadOlderMessages(
                                msgSeq, toId, afterDbSeq, anchorMsgId, anchorOffset
                            )
                        }
                    }
                }
            }
        }
    }
}
