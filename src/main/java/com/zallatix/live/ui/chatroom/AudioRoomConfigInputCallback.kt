/*
 * Receives the result of a room text edit or password change, chosen by kind. Kinds 0 and 1 send a
 * changed room name or announcement through a coroutine on the activity's lifecycleScope. Any
 * other kind writes current into the password label and shows a success toast.
 */
package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import kotlinx.coroutines.launch

internal class AudioRoomConfigInputCallback(
    private val current: String,
    private val activity: AudioRoomConfigActivity,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // p1 must be a non-null String, or the cast throws; input equal to current sends
                // nothing.
                val value = p1 as String
                if (value != current) {
                    val roomUid = activity.tryGetRoomUid()
                    if (roomUid != null) {
                        activity.loadingDialog.show()
                        activity.lifecycleScope.launch { UpdateRoomNameAction(activity, roomUid, value).run() }
                    }
                }
            }
            1 -> {
                val value = p1 as String
                if (value != current) {
                    val roomUid = activity.tryGetRoomUid()
                    if (roomUid != null) {
                        activity.loadingDialog.show()
                        activity.lifecycleScope.launch { updateRoomAnnouncement(activity, roomUid, value) }
                    }
                }
            }
            else -> {
                // Result of a password update: show the new password, or clear it
                if (current.isNotEmpty()) {
                    // Both branches set the label to current and show the same toast, so an empty
                    // current simply clears the label.
                    activity.vb.tvPrivateValue.setText(current)
                    ToastTools.show(activity.getString(R.string.operation_successful))
                } else {
                    activity.vb.tvPrivateValue.setText("")
                    ToastTools.show(activity.getString(R.string.operation_successful))
                }
            }
        }
        return Unit
    }
}
