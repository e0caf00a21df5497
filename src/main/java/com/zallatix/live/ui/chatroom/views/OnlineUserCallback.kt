/*
 * Handles a row click or an error value from the online-user popup. With classId 0 it receives the
 * tapped user and, outside invite mode, opens that user's info popup, whose report choice is sent
 * through ReportService in the activity's lifecycle scope. Any other classId treats the value as
 * an error message to show as a toast.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.common.ReportService
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.RoomOnlineUserBean
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.launch

class OnlineUserCallback(
    private val inviteMode: Boolean,
    private val activity: AudioRoomActivity,
    private val classId: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // classId 0 requires a RoomOnlineUserBean value.
                val data = value as RoomOnlineUserBean
                if (!inviteMode) {
                    // A user without a uid opens nothing.
                    val uid = data.uid ?: return
                    RoomUserPopupView().show(
                        activity,
                        uid,
                        data.isBanMic,
                        data.isBanMessage,
                        { reportType: Int ->
                            activity.lifecycleScope.launch {
                                ReportService.request(activity, uid, reportType)
                            }
                        }
                    )
                }

            }

            else -> {
                val errMsg = value as String
                if (inviteMode) {
                    // In invite mode the activity's loading dialog is closed before the message is
                    // shown.
                    activity.loadingDialog.dismiss()
                }
                ToastTools.show(errMsg)
                activity.fetchLuckyBagList()
            }
        }
    }
}
