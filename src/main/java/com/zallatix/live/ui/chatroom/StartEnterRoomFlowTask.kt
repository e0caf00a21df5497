/*
 * Fetches the current room's sub-host list on the IO scope and flags each uid string in
 * RoomDataManager.mRoomSubHostMap. Nothing is fetched without room info or roomUid, and flagged
 * entries are never removed here.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.service.SubHostService
import kotlinx.coroutines.launch

fun AudioRoomActivity.startEnterRoomFlow() {

    coroutineScopeIo.launch {
        //子房主
        RoomDataManager.mRoomInfo?.roomUid?.let {
            SubHostService.getAllRoomSubHostList(roomUid = it) { resp ->
                // Marks each sub-host's uid, which RoomDataManager.isRoomSubHost() reads.
                resp?.list?.forEach { member -> RoomDataManager.mRoomSubHostMap[member.uid.toString()] = true }
            }
        }
    }

}
