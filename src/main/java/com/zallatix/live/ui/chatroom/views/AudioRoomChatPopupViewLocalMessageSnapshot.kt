/*
 * Pairs loaded private chat items with a lastMsgSeq; toString prints it as LocalMessageSnapshot.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.model.PrivateChatItem

data class AudioRoomChatPopupViewLocalMessageSnapshot(
  val items: List<PrivateChatItem>,
  val lastMsgSeq: Long,
) {
  override fun toString(): String = "LocalMessageSnapshot(items=$items, lastMsgSeq=$lastMsgSeq)"
}
