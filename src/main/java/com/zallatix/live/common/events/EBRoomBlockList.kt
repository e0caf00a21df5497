package com.zallatix.live.common.events

import com.zallatix.live.dto.RoomBlockListResp

/** A room block list (black list) arrived from the room socket. */
class EBRoomBlockList(val data: RoomBlockListResp)
