/*
 * Hides the room-info like control when the user already likes targetUid and shows it otherwise;
 * if the check throws, the control is hidden.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.service.UserService

suspend fun AudioRoomActivity.refreshRoomLikeVisibility(targetUid: String) {
    try {
        UserService.checkUserIfLike(targetUid) { like ->
            vb.vRoomInfo.setLikeVisible(!like)
        }
    } catch (e: Exception) {
        vb.vRoomInfo.setLikeVisible(false)
    }
}
