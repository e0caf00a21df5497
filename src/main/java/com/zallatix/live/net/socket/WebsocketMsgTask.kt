/*
 * A Runnable whose constructor decides what it does. The first posts an EBNoticeCpRequest on the
 * default EventBus, built from a socket CP request notice. The second finishes a successful
 * transfer in PrivateChatActivity. Each constructor sets kind and packs its arguments into first
 * and third, which run casts back.
 */
package com.zallatix.live.net.socket

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.events.EBNoticeCpRequest
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.SocketNoticeCpRequestData
import com.zallatix.live.dto.SocketNoticeCpRequestResp
import com.zallatix.live.ui.chat.PrivateChatActivity
import com.zallatix.live.ui.chat.requestTransferIdentity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WebsocketMsgTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val amount: Long,
    private val third: Any?
) : Runnable {

    constructor(resp: SocketNoticeCpRequestResp, amount: Long, data: SocketNoticeCpRequestData) :
        this(0, resp, amount, data)

    constructor(activity: PrivateChatActivity, dialog: CustomDialog, amount: Long) :
        this(1, activity, amount, dialog)

    override fun run() {
        when (kind) {
            0 -> {
                val resp = first as SocketNoticeCpRequestResp
                val payload = third as SocketNoticeCpRequestData
                // Missing sender or receiver nicknames become empty strings, while missing avatars
                // stay null.
                EventBus.getDefault().post(
                    EBNoticeCpRequest(
                        resp.roomId,
                        amount,
                        payload.sender?.nickname ?: "",
                        payload.sender?.avatar,
                        payload.receiver?.nickname ?: "",
                        payload.receiver?.avatar
                    )
                )
            }

            else -> {
                val activity = first as PrivateChatActivity
                // Both the loading dialog and the transfer dialog are dismissed before the balance
                // and UI change.
                activity.loadingDialog.dismiss()
                (third as CustomDialog).dismiss()
                // The balance drops by the transferred amount and is floored at zero, so 300 minus
                // 500 gives 0, not -200.
                activity.transferBalance = (activity.transferBalance - amount).coerceAtLeast(0L)
                ToastTools.show(activity.getString(R.string.transfer_success))
                // chatType 100 hides the transfer button. Other chat types re-request the transfer
                // identity in the activity's lifecycle scope, which cancels the request if the
                // activity is destroyed.
                if (activity.chatType == 100) {
                    activity.vb.btnTransfer.visibility = View.GONE
                } else {
                    activity.lifecycleScope.launch {
                        activity.requestTransferIdentity()
                    }
                }
            }
        }
    }
}
