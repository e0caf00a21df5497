package com.zallatix.live.ui.chat

import android.view.View
import com.zallatix.live.service.UserService

suspend fun PrivateChatActivity.requestUserBadge(uid: Long) {
    // A null response changes nothing, and the empty error callback ignores failures.
    UserService.fetchUserInfo(uid.toString(), { resp ->
        if (resp == null) return@fetchUserInfo
        vb.root.post {
            chatText = resp.chatBadgeText
            vb.tvUserBadge.visibility = if (chatText.isNotEmpty()) View.VISIBLE else View.GONE
            vb.tvUserBadge.text = chatText
        }
        runOnUiThread {
            // Redraws only rows for messages received from uid.
            adapter.currentList.forEachIndexed { index, item ->
                if (item is PrivateChatMessage && item.senderId == uid && item.isLeft) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }, {})
}
