/*
 * Orders gift mic members, chat messages, private chat items or chat list models by one numeric
 * key, with classId choosing both the element type and the key. Each branch casts both arguments,
 * so the elements must match that classId's type or a ClassCastException is thrown. compareValues
 * sorts null keys first if a key is nullable.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.ui.chatroom.adapter.GiftMicMemberItem

class GiftMenuPopupViewComparator(
    private val classId: Int
) : java.util.Comparator<Any> {
    override fun compare(o: Any, o1: Any): Int {
        when (classId) {
            0 -> return compareValues((o as GiftMicMemberItem).position, (o1 as GiftMicMemberItem).position)
            1 -> return compareValues((o as ChatMessage).msg_seq, (o1 as ChatMessage).msg_seq)
            2 -> return compareValues((o as PrivateChatItem).msgSeq, (o1 as PrivateChatItem).msgSeq)
            3 -> return compareValues((o as ChatMessage).msg_seq, (o1 as ChatMessage).msg_seq)
            // Only this branch swaps its arguments, so chat list models sort by freshCode in
            // descending order, placing 5 before 3.
            4 -> return compareValues((o1 as ChatListModel).freshCode, (o as ChatListModel).freshCode)
            5 -> return compareValues((o as ChatMessage).msg_seq, (o1 as ChatMessage).msg_seq)
            6 -> return compareValues((o as PrivateChatItem).msgSeq, (o1 as PrivateChatItem).msgSeq)
            else -> return compareValues((o as PrivateChatItem).msgSeq, (o1 as PrivateChatItem).msgSeq)
        }
    }
}
