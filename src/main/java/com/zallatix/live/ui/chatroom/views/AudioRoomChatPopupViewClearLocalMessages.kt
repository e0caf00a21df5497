package com.zallatix.live.ui.chatroom.views

import androidx.room.CoroutinesRoom
import com.blankj.utilcode.util.Utils
import com.jakewharton.disklrucache.`DiskLruCache$1`
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.AppDatabase_Impl
import com.zallatix.live.db.room.dao.ChatMessageDaoImpl10
import com.zallatix.live.manager.AuthManager
import okhttp3.internal.toLongOrDefault

suspend fun clearLocalMessages(view: AudioRoomChatPopupView) {
  // A target id that is not a number becomes 0 and sends the call to the fallback branch.
  val peerId = view.targetUserId.toLongOrDefault(0L)
  val currentUserId = AuthManager.getLongUserId() ?: 0L
  // With both user ids known only this conversation's messages are cleared
  if (currentUserId > 0L && peerId > 0L) {
    val dao = AppDatabase.getInstance(Utils.getApp()).chatMessageDao()
    // The true argument makes Room run each deletion inside a transaction.
    CoroutinesRoom.execute(dao.interceptors as AppDatabase_Impl, true, ChatMessageDaoImpl10(dao, currentUserId, peerId))
  } else {
    // Without a positive id for both users the fallback deletion runs instead.
    val dao = AppDatabase.getInstance(Utils.getApp()).chatMessageDao()
    CoroutinesRoom.execute(dao.interceptors as AppDatabase_Impl, true, `DiskLruCache$1`(dao, 4))
  }
}
