/*
 * Runs the share sheet button chosen by classId: it fetches the room's share text, then copies it
 * or passes it to a social app.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.launch

/**
 * The share sheet's buttons: 0 copies the room's share text, 1 WhatsApp, 2 Facebook, 3 Instagram,
 * 4 the friends invitation list.
 */
class ShareClickListener(
    private val view: RoomSharePopupView,
    private val activity: AudioRoomActivity,
    private val classId: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The friends list opens without closing the sheet or fetching any share text.
        if (classId == 4) {
            view.showFriendInvitation(activity)
            return
        }
        view.dismiss()
        // The fetch runs in the activity's lifecycle scope, so it is cancelled if the room
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            view.getShareData { resp ->
                val text = resp.message.toString()
                // Ids 1 and 2 go to WhatsApp and Facebook by package name, while 3 and any other
                // id besides 0 go to Instagram.
                when (classId) {
                    0 -> {
                        ClipboardUtils.copyText(text)
                        ToastTools.show(activity.getString(R.string.copy_success))
                    }
                    1 -> view.shareTextToApp(activity, "com.whatsapp", text)
                    2 -> view.shareTextToApp(activity, "com.facebook.katana", text)
                    else -> view.shareTextToApp(activity, "com.instagram.android", text)
                }
            }
        }
    }
}
