package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.service.UserService

/**
 * The loading dialog is dismissed and the request flag is cleared on every exit path, including
 * when the call throws.
 */
private suspend fun AudioRoomActivity.handleRoomLikeClick(targetUid: String) {
    try {
        // 调用点赞接口
        loadingDialog.show()
        UserService.likeOrUndoSomeone(targetUid, true) { code, msg ->
            runOnUiThread {
                // A blank message falls back to the status code, e.g. "Like failed: 500".
                ToastTools.show(msg.ifBlank { "Like failed: $code" })
                dTag(TAG, "click_like:$code,${msg.ifBlank { "Like failed: $code" }}")
            }
        }
    } catch (e: Exception) {
        ToastTools.show(e.message ?: "")
    } finally {
        loadingDialog.dismiss()
        isRoomLikeRequesting = false
    }
}
