package com.zallatix.live.common.events

import com.zallatix.live.dto.RoomBlockListResp

/** The room's block list arrived from the room socket. */
class EBRoomBlockList(val data: RoomBlockListResp)
