/*
 * Posts a request to set or clear a user's admin role in the current room. On success it mirrors
 * the change into RoomDataManager's admin records and reports back. The loading dialog is
 * dismissed on both outcomes.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.LoadingDialog
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse

internal suspend fun setRoomAdmin(
    isAdd: Boolean,
    targetUid: Long,
    onSuccess: (Boolean) -> Unit,
    loadingDialog: LoadingDialog
) {
    // Any thrown exception, including a failed await, lands in onFailure. There the message is
    // toasted and onSuccess is never called.
    runCatching {
        RxHttp.postJson("/api/roomMgr/setRoomAdmin")
            .add("isSet", if (isAdd) 1 else 0)
            .add("roomId", RoomDataManager.roomId)
            .add("targetUid", targetUid)
            .add("token", AuthManager.getAccessToken())
            .toAwaitResponse<Any>()
            .await()
    }.onFailure {
        ToastTools.show(it.message.toString())
        loadingDialog.dismiss()
    }.onSuccess {
        if (isAdd) {
            RoomDataManager.addRoomAdmin(targetUid.toString())
        } else {
            RoomDataManager.removeRoomAdmin(targetUid.toString())
        }
        // The caller receives isAdd itself. For example, a successful revoke passes false, which
        // becomes the new admin flag.
        onSuccess.invoke(isAdd)
        loadingDialog.dismiss()
    }
}
