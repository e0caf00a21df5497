/*
 * Posts the room's isRoomChatMute value as next, then shows a toast with either the generic
 * success string or the failure's message.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.RoomInfoBean
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse

suspend fun AudioRoomActivity.toggleRoomChatEnable(roomUid: String, next: Int) {
    // runCatching catches any exception from building, sending or parsing the request, so none
    // escapes to the caller.
    val result = runCatching {
        RxHttp.postForm("/api/room/updateRoomInfo")
            .add("roomUid", roomUid)
            .add("isRoomChatMute", next)
            .toAwaitResponse<RoomInfoBean>()
            .await()
    }
    result.onSuccess {
        ToastTools.show(getString(R.string.operation_successful))
    }.onFailure {
        ToastTools.show(it.message)
    }
}
