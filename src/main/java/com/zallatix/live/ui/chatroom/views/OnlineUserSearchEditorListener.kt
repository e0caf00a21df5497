/*
 * Runs the same search as the button when the keyboard's search action fires, storing the trimmed
 * field text as the keyword and reloading page 1 with the loading dialog.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.PopupRoomOnlineUserBinding
import com.zallatix.live.ui.chatroom.AudioRoomActivity

class OnlineUserSearchEditorListener(
    private val popupView: RoomOnlineUserPopupView,
    private val binding: PopupRoomOnlineUserBinding,
    private val activity: AudioRoomActivity,
): TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = binding.etSearch.text?.toString()?.trim().orEmpty()
            popupView.keyword = keyword
            popupView.fetchData(activity, false, true)
            // Returning true consumes the search action; other actions return false so default
            // handling still runs.
            return true
        }
        return false    }
}
