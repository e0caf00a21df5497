package com.zallatix.live.ui.chat

import com.blankj.utilcode.util.Utils
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.manager.AuthManager
import okhttp3.internal.toLongOrDefault

class PrivateChatActivity : BaseVMActivity<PrivateChatVM, ActivityPrivateChatBinding>() {

    // without both user ids, all local chat messages are cleared
    private suspend fun clearLocalMessages() {
        // A missing or non-numeric target id becomes 0. A missing signed-in id also becomes 0
        // below, and either one leads to the full clear.
        val targetId = targetUserId.orEmpty().toLongOrDefault(0)
        val memberCode = AuthManager.getLongUserId() ?: 0L
        val dao = AppDatabase.getInstance(Utils.getApp()).chatMessageDao()
        if (memberCode <= 0L || targetId <= 0L) {
            dao.clearAllMessages()
        } else {
            // Only messages between this signed-in user and the target are removed.
            dao.clearConversationMessages(memberCode, targetId)
        }
    }

    data class LocalMessageSnapshot(
        val items: MutableList<Any?>,
        val lastMsgSeq: Long
    )

}
