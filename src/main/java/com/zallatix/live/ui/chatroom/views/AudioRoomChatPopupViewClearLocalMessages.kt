package com.zallatix.live.ui.chatroom.views

import com.blankj.utilcode.util.Utils
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.manager.AuthManager
import okhttp3.internal.toLongOrDefault

suspend fun clearLocalMessages(view: AudioRoomChatPopupView) {
  // A target id that is not a number becomes 0 and sends the call to the fallback branch.
  val peerId = view.targetUserId.toLongOrDefault(0L)
  val currentUserId = AuthManager.getLongUserId() ?: 0L
  // With both user ids known only this conversation's messages are cleared
  if (currentUserId > 0L && peerId > 0L) {
    val dao = AppDatabase.getInstance(Utils.getApp()).chatMessageDao()
    // Room runs each deletion inside a transaction.
    dao.clearConversationMessages(currentUserId, peerId)
  } else {
    // Without a positive id for both users no conversation can be identified, so nothing is cleared.
    return
  }
}
