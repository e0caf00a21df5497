package com.zallatix.live.dto

/**
 * Only roomUid is required; every other field defaults to null, and each Int flag uses 1 to turn
 * its setting on.
 */
data class UpdateRoomInfoReq(
  
  // 房间id
  val roomUid : String,
  
  // 房间名 非必传
  val roomName : String? = null,
  
  // 房间公告 非必传
  val roomNotice : String?= null,
  
  // 房间头像 非必传
  val roomAvatar : String?= null,
  
  // 属地代码 非必传
  val countryCode : String?= null,
  
  // 麦位数 非必传
  val micCount : Int?= null,
  
  // 背景图片id:非必传
  val roomBackgroundId : String?= null,
  
  
  // 是否启用表情 设置为1时启用表情 非必传
  val isChatEmoEnable : Int?= null,
  
  // 是否开启幸运礼物 设置为1时启用幸运礼物 非必传
  val isChatLuckyEnable : Int?= null,
  
  // 是否禁言(聊天设置) 设置为1时禁言 非必传
  val isRoomChatMute : Int?= null,
  
  // 房间密码 非必传
  val roomPassword : String?= null
  
)
