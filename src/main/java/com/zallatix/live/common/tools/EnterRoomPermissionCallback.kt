/*
 * Permission callback that starts AudioRoomActivity for the stored room and activity when the
 * denied list is empty.
 */
package com.zallatix.live.common.tools

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.zallatix.live.ui.chatroom.AudioRoomActivity

/** Opens the audio room [roomId] once the microphone permission is granted. */
class EnterRoomPermissionCallback(private val roomId: String, private val activity: Activity) : OnPermissionCallback {
    override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
        // One denial among several grants is enough to skip the start.
        if (deniedList.isEmpty()) {
            AudioRoomActivity.start(activity, roomId)
        }
    }
}
