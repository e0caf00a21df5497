/*
 * Sends a room update that sets the country code to abbreviation, with classId 3 so
 * RoomInfoCallback refreshes the country name and flag.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.UpdateRoomInfoReq

internal class UpdateRoomCountryAction(
    private val activity: AudioRoomConfigActivity,
    private val roomUid: String,
    private val abbreviation: String
) {
    suspend fun run() {
        activity.updateRoomInfo(
            UpdateRoomInfoReq(roomUid, countryCode = abbreviation),
            true,
            RoomInfoCallback(activity, 3)
        )
    }
}
