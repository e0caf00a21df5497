/*
 * Loads a conversation's stored rows and keeps only the newest unbroken run, in which each row
 * links to the sequence of the row before it. Rows outside the kept run are deleted. A run that is
 * too short is dropped completely. The result is capped and returned with its last sequence as an
 * anchor, and both database calls block the caller.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.db.ChatMessageTable
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal fun PrivateChatActivity.sanitizeLocalMessages(myId: Long, targetId: Long): PrivateChatActivity.LocalMessageSnapshot {
    val originalList = runBlocking(EmptyCoroutineContext) {
        queryConversationRows(myId, targetId)
    }
    if (originalList.isEmpty()) {
        return PrivateChatActivity.LocalMessageSnapshot(emptyList(), 0L)
    }

    val safeList = if (originalList.isEmpty()) {
        emptyList()
    } else {
        val resultReversed = mutableListOf<ChatMessageTable>()
        val tail = originalList.last()
        resultReversed += tail
        // The walk goes backward from the last row and stops at the first broken link. For
        // example, if row 7 links to 6 but row 6 links to 4, only [6,7] is kept.
        for (i in originalList.lastIndex downTo 1) {
            val current = originalList[i]
            val prev = originalList[i - 1]
            val currentSeq = current.msgSeq ?: 0L
            val currentPrevDbSeq = current.previousMsgSeq ?: 0L
            val prevSeq = prev.msgSeq ?: 0L
            if (currentSeq > 0L && prevSeq > 0L && currentPrevDbSeq == prevSeq) {
                resultReversed += prev
            } else break
        }
        resultReversed.asReversed()
    }
    val finalList = if (safeList.size < originalList.size) {
        // A broken run shorter than minContinuousMessageCount is discarded, so every row is
        // deleted.
        if (safeList.size >= minContinuousMessageCount) safeList else emptyList()
    } else {originalList}

    val removedList = if (finalList.size == originalList.size) {
        emptyList()
    } else {
        val keptMsgIds = finalList.mapTo(HashSet()) { it.msgId }
        originalList.filter { it.msgId !in keptMsgIds }
    }
    if (removedList.isNotEmpty()) {
        runBlocking {
            PrivateChatMessageHelper.deleteRows(removedList)
        }
    }
    val finalItems = finalList
        .takeLast(localMessageKeepCount)
        .map { row -> ConversationListHelper.buildChatItem(row) }
    // This is 0 when nothing is kept.
    val dbAnchor = finalItems.lastOrNull()?.msgSeq ?: 0L
    return PrivateChatActivity.LocalMessageSnapshot(finalItems, dbAnchor)
}
