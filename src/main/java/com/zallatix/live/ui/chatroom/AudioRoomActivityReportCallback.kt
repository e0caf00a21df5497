/*
 * Callback of (code, message) whose handling is chosen by classId. Branch 0 treats code 0 as a
 * counter reset and code 1 as a counter stop for the current room. Branch 1 runs HandleReport with
 * the code in a coroutine. Any other classId treats the call as a result: it dismisses the loading
 * dialog, then shows a balance dialog for code 50002 or a toast with the message otherwise.
 */
package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.manager.RoomDataManager
import kotlinx.coroutines.launch

class AudioRoomActivityReportCallback(
    private val classId: Int,
    private val activity: AudioRoomActivity
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        when (classId) {
            0 -> {
                AudioRoomActivity.currentInstance
                // Codes other than 0 and 1 are ignored in this branch.
                when (code) {
                    0 -> {
                        // Returns without a request when there is no room info or roomUid is not
                        // numeric. For example, "12ab" gives null from toLongOrNull.
                        val roomUid = RoomDataManager.mRoomInfo?.roomUid?.toLongOrNull() ?: return
                        // The request runs on the activity's lifecycleScope, so it is cancelled if
                        // the activity is destroyed.
                        activity.lifecycleScope.launch {
                            activity.requestRoomCounter(
                                "/api/room/counter/reset",
                                roomUid,
                                { info -> AudioRoomActivityLambda21(4, activity)(info) },
                                activity.getString(R.string.operation_successful)
                            )
                        }
                    }

                    1 -> {
                        val roomUid = RoomDataManager.mRoomInfo?.roomUid?.toLongOrNull() ?: return
                        activity.lifecycleScope.launch {
                            activity.requestRoomCounter(
                                "/api/room/counter/stop",
                                roomUid,
                                { info -> AudioRoomActivityLambda21(5, activity)(info) },
                                activity.getString(R.string.operation_successful)
                            )
                        }
                    }
                }
            }
            1 -> {
                AudioRoomActivity.currentInstance
                activity.lifecycleScope.launch {
                    HandleReport(activity, code).run()
                }
            }

            else -> {
                // The dialog is dismissed before either outcome, so it does not stay up behind the
                // balance dialog or the toast.
                activity.loadingDialog.dismiss()
                if (code == 50002) {
                    val tip = activity.getString(R.string.Insufficient_balance_tip)
                    // The confirm dialog has an empty title and the tip as its body, and it gets
                    // an AudioRoomActivityLambda10 built with 17 as its action.
                    CustomDialog.show(
                        ConfirmDialogOnBind(
                            "",
                            tip,
                            false,
                            { AudioRoomActivityLambda10(17, activity)() },
                            R.layout.dialog_confirm
                        )
                    ).apply {
                        maskColor = activity.getColor(R.color.color_black_60)
                        refreshUI()
                        dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                    }
                } else {
                    // Any code other than 50002 shows the server message as it came.
                    ToastTools.show(message)
                }
            }
        }
    }
}
