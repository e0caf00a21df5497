package com.zallatix.live.ui.chatroom.views

/**
 * 麦位操作类型
 */
enum class MicAction {
    /**
     * Adding a constant requires a new branch in the action sheet's icon mapping.
     */
    TAKE_MIC,        // 上麦
    LOCK_SEAT,       // 锁麦位
    LOCK_ALL_SEATS,  // 锁整个房间麦位
    LEAVE_MIC,       // 挂麦
    REMOVE_FROM_SEAT,// 踢出麦位
    INVITE,          // 邀请
    SEND_GIFT,       // 送礼
    PROFILE          // 个人资料
}
