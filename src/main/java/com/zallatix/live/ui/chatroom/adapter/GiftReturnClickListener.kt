package com.zallatix.live.ui.chatroom.adapter

import android.view.View
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.views.SendGiftTargetUserBean

/**
 * The "return a gift" button of a gift message: opens the gift menu aimed at the sender, or with
 * no target when the sender is unknown or is selfId.
 */
class GiftReturnClickListener(
    private val message: RoomChatMessageModel,
    private val selfId: Long?,
    private val adapter: AudioRoomChatPanelAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sender = message.user
        val senderId = sender?.uid
        val activity = adapter.context as? AudioRoomActivity ?: return
        if (sender != null && senderId != null && senderId != selfId) {
            activity.showGiftPopup(
                SendGiftTargetUserBean(senderId, sender.avatar, sender.nickname, sender.vipLevel, sender.avatarFrameId)
            )
        } else {
            activity.showGiftPopup(null)
        }
    }
}
