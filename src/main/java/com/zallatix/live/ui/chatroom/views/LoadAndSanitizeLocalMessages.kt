/*
 * Reads a conversation's stored rows, keeps the newest stretch whose sequence links are unbroken,
 * deletes the other rows and returns up to the newest 100 as UI items. The last item's sequence is
 * returned as the point to resume fetching from, or 0 when nothing is kept.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chat.PrivateChatMessageHelper

internal suspend fun AudioRoomChatPopupView.loadAndSanitizeLocalMessages(
    myId: Long,
    targetId: Long
): AudioRoomChatPopupViewLocalMessageSnapshot {
    val rawRows = queryConversationRows(myId, targetId)
    if (rawRows.isEmpty()) {
        return AudioRoomChatPopupViewLocalMessageSnapshot(emptyList(), 0L)
    }

    // Walk back from the newest row while each row's previousMsgSeq links to the row before it
    val continuousRows = when {
        rawRows.isEmpty() -> emptyList()
        else -> {
            val chain = mutableListOf(rawRows.last())
            for (index in rawRows.lastIndex downTo 1) {
                val newer = rawRows[index]
                val older = rawRows[index - 1]
                val newerSeq = newer.msgSeq ?: 0L
                val newerPrev = newer.previousMsgSeq ?: 0L
                val olderSeq = older.msgSeq ?: 0L
                if (newerSeq <= 0L || olderSeq <= 0L || newerPrev != olderSeq) {
                    break
                }
                chain.add(older)
            }
            chain.asReversed()
        }
    }
    // A chain shorter than all rows but under 10 long is dropped entirely, so every row becomes
    // stale.
    val effectiveRows = when {
        continuousRows.size == rawRows.size -> rawRows
        continuousRows.size < 10 -> emptyList()
        else -> continuousRows
    }

    val keepIds = effectiveRows.map { it.msgId }.toHashSet()
    val staleRows = when {
        effectiveRows.size == rawRows.size -> emptyList()
        else -> rawRows.filter { it.msgId !in keepIds }
    }

    if (staleRows.isNotEmpty()) {
        PrivateChatMessageHelper.deleteRows(staleRows)
    }

    // Only the newest 100 are shown, while all effective rows stay stored.
    val uiItems = effectiveRows.takeLast(100).map { ConversationListHelper.buildChatItem(it) }
    return AudioRoomChatPopupViewLocalMessageSnapshot(
        items = uiItems,
        lastMsgSeq = uiItems.lastOrNull()?.msgSeq ?: 0L
    )
}
