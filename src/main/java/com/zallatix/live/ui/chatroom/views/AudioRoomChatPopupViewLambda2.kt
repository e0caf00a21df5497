/*
 * Routes clicks in the chat popup by classId: 0 dismisses, 1 shows the conversation page, 2 opens
 * the chat with the current target, 3 sends, and any other value shows the gift popup.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import com.zallatix.live.ui.chat.ConversationListHelper

class AudioRoomChatPopupViewLambda2(
    val owner: AudioRoomChatPopupView,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> owner.dismiss()
            1 -> owner.showConversationPage()
            2 -> {
                val hostActivity = owner.hostActivity
                // Opening the chat needs a host activity and a non-empty target user id; otherwise
                // the click does nothing.
                if (hostActivity != null && owner.targetUserId.isNotEmpty()) {
                    ConversationListHelper.start(
                        hostActivity,
                        owner.targetName,
                        owner.targetUserId,
                        owner.targetAvatar,
                        owner.targetChatId,
                        owner.targetChatType
                    )
                }
            }
            3 -> owner.sendMessage()
            else -> owner.showGiftPopup()
        }
    }
}
