package com.zallatix.live.common.events

import com.zallatix.live.dto.RoomBlockListResp

/** A room's kick-out / ban-message list pushed over the room socket (noticeRoomBlackList). */
data class EBRoomBlockList(val data: RoomBlockListResp)
