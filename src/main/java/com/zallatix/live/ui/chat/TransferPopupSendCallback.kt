/*
 * Handles the socket reply to a transfer sent from a transfer popup, doing all UI work on the UI
 * thread. Success dismisses the loading dialog and the popup, shows a success toast and subtracts
 * the sent amount from the activity's transfer balance.
 */
package com.zallatix.live.ui.chat

import android.widget.Toast
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.net.im.IMSocketClient

class TransferPopupSendCallback(
    private val activity: PrivateChatActivity,
    private val dialog: CustomDialog,
    private val amount: Long
) : IMSocketClient.SocketSendCallback() {

    override fun onSuccess(response: String) {
        activity.runOnUiThread {
            activity.loadingDialog.dismiss()
            Toast.makeText(activity, activity.getString(R.string.transferSuccess), Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            activity.transferBalance -= amount
        }
    }

    /**
     * Only the loading dialog closes here. The popup stays open and the balance is left as it was.
     */
    override fun onError(code: Int, message: String?) {
        activity.runOnUiThread {
            activity.loadingDialog.dismiss()
            Toast.makeText(
                activity,
                activity.getString(R.string.requestFailed) + ":" + message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
