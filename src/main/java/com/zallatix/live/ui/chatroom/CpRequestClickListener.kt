/*
 * Answers a click on a CP request dialog. classId 0 sends dealCpRequest with 2, and any other
 * classId sends it with 1, both for the request's recordId. The dialog is dismissed in either
 * case.
 */
package com.zallatix.live.ui.chatroom

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.events.EBNoticeCpRequest
import com.zallatix.live.net.socket.AppWebsocketMsgMn

class CpRequestClickListener(
    private val request: EBNoticeCpRequest,
    private val dialog: CustomDialog,
    private val classId : Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (classId == 0) {
            AppWebsocketMsgMn.dealCpRequest(
                2,
                request.recordId
            )

            dialog.dismiss()
        } else {
            AppWebsocketMsgMn.dealCpRequest(
                1,
                request.recordId
            )
            dialog.dismiss()
        }
    }
}
