package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.RoomInfoBean
import com.zallatix.live.model.RoomInfoModel

/** The room as the screen keeps it: ids as strings, the owner's uid as roomUid. */
fun RoomInfoBean.toRoomInfoModel(): RoomInfoModel = RoomInfoModel(
    roomId = roomId.toString(),
    roomUid = roomUserId.toString(),
    roomName = roomName,
    roomAvatar = roomAvatar,
    roomNotice = roomNotice,
    roomPassword = roomPassword,
    roomCountryUrl = roomCountryUrl,
    roomCountryCode = roomCountryCode,
    roomCountryName = roomCountryName,
    roomBackgroundId = roomBackgroundId,
    roomBackgroundUrl = roomBackgroundUrl,
    roomMicCount = roomMicCount,
    roomIsLock = roomIsLock,
    roomLevel = roomLevel,
    roomLevelInfo = roomLevelInfo,
    isRoomChatMute = isRoomChatMute,
    treasureBoxDetail = treasureBoxDetail,
)
