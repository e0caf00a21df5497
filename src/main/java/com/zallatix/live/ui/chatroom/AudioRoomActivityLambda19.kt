/*
 * Handles two callback shapes chosen by classId, casting owner, extra and both arguments
 * differently per branch, so wrong types throw ClassCastException. Id 0 takes a text and an
 * AlertDialog, shows the activity's loading dialog and runs HandleFetchRoomDialog in the lifecycle
 * scope. Any other id passes a user info response on to the popup's callback.
 */
package com.zallatix.live.ui.chatroom

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import com.zallatix.live.ui.chatroom.views.RoomUserPopupCallback
import kotlinx.coroutines.launch

class AudioRoomActivityLambda19(
    private val owner: Any,
    private val uid: Long,
    private val extra: Any,
    private val classId: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        first: Any?,
        second: Any?
    ) {
        when (classId) {
            0 -> {
                val s = first as String
                val dialog = second as AlertDialog
                val activity = owner as AudioRoomActivity
                activity.loadingDialog?.show()
                // lifecycleScope cancels this work when the activity is destroyed.
                activity.lifecycleScope.launch {
                    HandleFetchRoomDialog(uid, s, activity, extra as String, dialog).run()
                }
            }
            else -> {
                val resp = first as UserInfoResp
                val view = owner as RoomUserPopupView
                val currentRenderUid = view.currentRenderUid
                // 弹窗仍在展示同一用户时才回调
                if (currentRenderUid != null && currentRenderUid == uid && view.binding != null) {
                    (extra as RoomUserPopupCallback).invoke(resp)
                }
            }
        }
    }
}
