package com.zallatix.live.ui.chatroom

import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.service.UserService

/**
 * The loading dialog is dismissed and the request flag is cleared on every exit path, including
 * when the call throws.
 */
internal suspend fun AudioRoomActivity.handleRoomLikeClick(targetUid: String) {
    try {
        // 调用点赞接口
        loadingDialog.show()
        UserService.likeOrUndoSomeone(targetUid, true) {
            runOnUiThread {
                // The owner is liked now: the like control goes, as it does in your own room.
                vb.vRoomInfo.setLikeVisible(false)
                LogUtils.dTag(TAG, "click_like:$targetUid")
            }
        }
    } catch (e: Exception) {
        ToastTools.show(e.message ?: "")
    } finally {
        loadingDialog.dismiss()
        isRoomLikeRequesting = false
    }
}
