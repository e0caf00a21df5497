/*
 * Compares list entries by sequence or freshness, depending on classId. Values 1 and 2 sort
 * ChatListModel by freshCode descending, and 3, 5 and 6 sort ChatMessage by msg_seq ascending.
 * Values 0, 4 and any other value sort PrivateChatItem by msgSeq ascending. Elements of another
 * type throw ClassCastException.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.model.PrivateChatItem

class PrivateChatSortComparator(private val classId: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (this.classId) {
            0 -> {
                val seq = (o1 as PrivateChatItem).msgSeq

                return compareValues(seq, (o2 as PrivateChatItem).msgSeq)
            }

            // freshCode 降序
            1 -> {
                val freshCode = (o2 as ChatListModel).freshCode

                // The arguments are swapped so a larger freshCode sorts first, e.g. 9 before 5.
                return compareValues(freshCode, (o1 as ChatListModel).freshCode)
            }

            // freshCode 降序
            2 -> {
                val freshCode = (o2 as ChatListModel).freshCode

                return compareValues(freshCode, (o1 as ChatListModel).freshCode)
            }

            3 -> {
                // The same ascending order as class 0, but reading msg_seq on ChatMessage.
                val seq = (o1 as ChatMessage).msg_seq

                return compareValues(seq, (o2 as ChatMessage).msg_seq)
            }

            4 -> {
                val seq = (o1 as PrivateChatItem).msgSeq

                return compareValues(seq, (o2 as PrivateChatItem).msgSeq)
            }

            5 -> {
                val seq = (o1 as ChatMessage).msg_seq

                return compareValues(seq, (o2 as ChatMessage).msg_seq)
            }

            6 -> {
                val seq = (o1 as ChatMessage).msg_seq

                return compareValues(seq, (o2 as ChatMessage).msg_seq)
            }

            else -> {
                val seq = (o1 as PrivateChatItem).msgSeq

                return compareValues(seq, (o2 as PrivateChatItem).msgSeq)
            }
        }
    }

}
