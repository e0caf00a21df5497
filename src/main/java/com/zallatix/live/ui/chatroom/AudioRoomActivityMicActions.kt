package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.ui.chatroom.views.SendGiftTargetUserBean

/** The gift target for a seat member; null when the member has no uid. */
fun AudioRoomActivity.Companion.buildGiftTargetUser(bean: SocketMemberBean): SendGiftTargetUserBean? {
    val uid = bean.uid ?: return null
    return SendGiftTargetUserBean(uid, bean.avatar, bean.nickname, bean.vipLevel, bean.avatarFrameId)
}

/**
 * The user card's report callback for a seat member: the chosen report type goes to
 * handleUserOperation for [uid].
 */
class AudioRoomUserPopupCallback(
    private val activity: AudioRoomActivity,
    private val uid: Long,
    private val classId: Int
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        activity.handleUserOperation(type, uid)
    }
}
