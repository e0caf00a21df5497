/*
 * Re-requests sub-hosts for the room stored in RoomDataManager, passing an empty callback; without
 * stored room info or room uid it does nothing.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.service.SubHostService

/** Reloads the sub-host list of the current room. */
internal class EnterRoomFromMinimized {
    suspend fun run() {
        val info = RoomDataManager.mRoomInfo
        val uid = info?.roomUid
        if (info != null && uid != null) {
            SubHostService.getAllRoomSubHostList(uid, {})
        }
    }
}
