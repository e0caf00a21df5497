package com.zallatix.live.ui.chatroom

import android.view.View

/** Drops the pending reply and hides the quote bar that MsgTextItemListener showed for it. */
fun AudioRoomActivity.clearReplyState() {
    pendingReplyMessage = null
    vb.llReplyQuote.visibility = View.GONE
    vb.tvReplyNickname.text = ""
    vb.tvReplyContent.text = ""
}
