/*
 * Applies a fetched page of older messages to the adapter. It merges the older items with the
 * items the adapter already shows, then submits the result. It then posts a scroll step that
 * returns to the anchor message.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.dto.MessageListResp
import com.zallatix.live.model.PrivateChatItem

class OlderMessagesResultRunnable(
    private val resp: MessageListResp?, 
    private val activity: PrivateChatActivity, 
    private val currentItems: MutableList<PrivateChatItem>, 
    private val msgId: String, 
    private val position: Int
) : Runnable {
    
    override fun run() {
        // When the response sets clear_local, the shown items are ignored and only currentItems
        // are submitted.
        val clearLocalBeforeGet = resp?.clear_local == true
        val currentList = if (clearLocalBeforeGet) {
            emptyList()
        } else {
            activity.mAdapter?.items ?: emptyList()
        }

        var mergedList: MutableList<PrivateChatItem> = currentItems
        if (currentList.isNotEmpty()) {
            mergedList = mergedList.toMutableList()
            // Shown items not already present are appended after the older ones, so older [a,b]
            // plus shown [b,c] gives [a,b,c].
            currentList.forEach { msg ->
                if (!ConversationListHelper.containsMessage(mergedList, msg)) {
                    mergedList.add(msg)
                }
            }
        }
        
        activity.mAdapter?.submitList(mergedList)
        
        if (msgId.isNotEmpty()) {
            // Posting delays the scroll until after the submit is queued. Mode 1 selects the
            // scroll branch.
            activity.vb.rvList.post(OlderMessagesRunnable(mergedList, activity, position, msgId, 1))
        }
    }
}
