/*
 * Runs a two-step update on the chat list. The merge step combines the given items with the
 * adapter's current items and submits them. It then posts this class again in scroll mode, so the
 * scroll runs after the submit. The scroll step finds the anchor by message id and restores it at
 * the saved pixel offset.
 */
package com.zallatix.live.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import com.zallatix.live.model.PrivateChatItem

/** classId 0 merges the given items into the adapter; any other id scrolls back to the anchor message. */
class OlderMessagesRunnable private constructor(
    private val classId: Int,
    private val activity: PrivateChatActivity,
    private val currentItems: List<PrivateChatItem>,
    private val msgId: String,
    private val position: Int,
) : Runnable {

    /**
     * Builds the merge step.
     */
    constructor(activity: PrivateChatActivity, currentItems: List<PrivateChatItem>, msgId: String, position: Int) :
        this(0, activity, currentItems, msgId, position)

    /**
     * Takes an explicit classId, and any nonzero value builds the scroll step.
     */
    constructor(currentItems: List<PrivateChatItem>, activity: PrivateChatActivity, position: Int, msgId: String, classId: Int) :
        this(classId, activity, currentItems, msgId, position)

    override fun run() {
        when (classId) {
            0 -> {
                val currentList = activity.mAdapter?.items ?: emptyList()
                var mergedList = currentItems
                if (currentList.isNotEmpty()) {
                    // The list is copied before appending, so the caller's list is not changed.
                    // mergedList points at the copy, so containsMessage also sees items added
                    // earlier in this loop.
                    val mutableList = mergedList.toMutableList()
                    mergedList = mutableList
                    currentList.forEach { msg ->
                        if (!ConversationListHelper.containsMessage(mergedList, msg)) {
                            mutableList.add(msg)
                        }
                    }
                }
                activity.mAdapter?.submitList(mergedList)
                if (msgId.isNotEmpty()) {
                    // position goes through unchanged and is used as the pixel offset in the
                    // scroll step.
                    activity.vb.rvList.post(OlderMessagesRunnable(mergedList, activity, position, msgId, 2))
                }
            }
            else -> {
                // Here position is a pixel offset, not an index. If msgId is no longer in the
                // list, no scroll happens.
                val idx = currentItems.indexOfFirst { it.msgId == msgId }
                if (idx >= 0) {
                    (activity.vb.rvList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(idx, position)
                }
            }
        }
    }
}
