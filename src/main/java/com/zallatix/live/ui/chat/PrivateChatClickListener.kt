package com.zallatix.live.ui.chat

import android.view.View

/** Обработчик кликов экрана личного чата; действие выбирается по classId. */
class PrivateChatClickListener(
    private val activity: PrivateChatActivity,
    private val classId: Int
) : View.OnClickListener {
    /**
     * classId 0, 3 and 4 all open the profile. Every id not listed here, including negatives,
     * opens the gift popup.
     */
    override fun onClick(v: View?) {
        when (classId) {
            0 -> activity.openProfile()
            1 -> activity.finish()
            2 -> { activity.scrollToBottom(true); activity.showNewMessageButton(false) } // к самому низу, кнопку «новое сообщение» прячем
            3 -> activity.openProfile()
            4 -> activity.openProfile()
            5 -> activity.sendMessage()
            // The header name is read at click time, and an empty string is used when the text is
            // null. PrivateChatFunction2 with id 0 receives the chosen report reason.
            6 -> showUserReport(activity, activity.vb.tvHeaderName.text?.toString().orEmpty(), PrivateChatFunction2(activity, 0))
            else -> activity.showGiftPopup()
        }
    }

}
