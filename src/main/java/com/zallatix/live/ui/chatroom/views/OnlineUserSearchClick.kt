/*
 * Runs a search when the search button is clicked: the trimmed field text becomes the popup's
 * keyword, and page 1 is fetched with the loading dialog shown.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.PopupRoomOnlineUserBinding
import com.zallatix.live.ui.chatroom.AudioRoomActivity

class OnlineUserSearchClick(
    private val popupView: RoomOnlineUserPopupView,
    private val binding: PopupRoomOnlineUserBinding,
    private val activity: AudioRoomActivity,
): View.OnClickListener {
    override fun onClick(v: View) {
        val keyword = binding.etSearch.text?.toString()?.trim().orEmpty()
        popupView.keyword = keyword
        popupView.fetchData(activity, false, true)    }
}
