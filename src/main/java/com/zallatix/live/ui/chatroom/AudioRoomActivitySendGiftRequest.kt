/*
 * Sends a room gift over a form POST and mirrors the outcome in the room. The non-suspend entry
 * point converts the caller's target list and launches the suspend call in the activity's
 * lifecycle scope. The suspend call builds the form and awaits a SendGiftResp. On success it
 * updates the stored coin balance and the open gift menu, builds one receive entry per target (or
 * one for the whole room) to drive the mic-path and full-screen animations, and then shows the
 * combo view. On a failure that has a message, it shows either a recharge prompt for code 2103 or
 * a toast.
 */
package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils as Lg
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.events.EBNoticeRecharge
import com.zallatix.live.common.events.EBUtils
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.dto.SendGiftResp
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.net.http.getCode
import com.zallatix.live.rxhttp.RxHttpFormParam
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.gift.GiftReceiveBean

import kotlinx.coroutines.launch
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

/**
 * The form the room's callers use (the gift menu's send, the combo's resend). A null list sends to
 * everyone in the room (toType 2, sendType "2"); a list sends to those uids (toType 1, sendType "1").
 */
internal fun AudioRoomActivity.sendGiftRequest(gift: GiftMenuItem, count: Int, targetUidList: List<Any?>?) {
    val toType = if (targetUidList == null) 2 else 1
    lifecycleScope.launch {
        // toType doubles as the string sendType, so the two always agree, e.g. 2 and "2"; each uid
        // must be a Number at runtime, otherwise the cast throws here, before the request and
        // outside the runCatching below.
        sendGiftRequest(gift, count, toType.toString(), targetUidList?.map { (it as Number).toLong() }, toType)
    }
}

internal suspend fun AudioRoomActivity.sendGiftRequest(
    gift: GiftMenuItem,
    count: Int,
    sendType: String,
    targetUidList: List<Long>?,
    toType: Int
) {
    val param = RxHttpFormParam(FormParam("/api/roomGift/send", Method.POST)).apply {
        add("giftId", gift.giftId)
        add("roomUid", roomUserId)
        add("giftNum", count)
        add("sendType", sendType)
        // Client clock in epoch milliseconds, read when the form is built.
        add("timestamp", System.currentTimeMillis())
        add("sendBackpack", if (gift.isBackpackGift) 1 else 0)
        // Only a list adds targetUidsStr, e.g. [101, 202] becomes "101,202"; an empty list sends
        // an empty string and a null list omits the field.
        if (targetUidList != null) {
            add(
                "targetUidsStr",
                targetUidList.joinToString(",")
            )
        }
    }
    (runCatching {
        // Network, parsing and server errors thrown by the await land in onFailure below instead
        // of escaping the coroutine.
        param.toAwaitResponse<SendGiftResp>().await()
    }).onSuccess { resp ->
        resp.balanceCoin?.let {
            val balance = it.toLong()
            BalanceManager.balanceCoin = balance
            giftMenuPopupView?.apply {
                if (vb != null) bindBalance(balance)
            }
        }

        val giftList = mutableListOf<GiftReceiveBean>()
        // An empty list, which was sent as toType 1, still yields a single entry with no
        // targetUid, the same as a room-wide send.
        if (targetUidList.isNullOrEmpty()) {
            GiftReceiveBean().apply {
                this.giftInfo = gift
                this.roomId = mRoomId
                // The count and gift id come from the server response, not from the request
                // values.
                this.giftNum = resp.giftNum
                this.giftId = resp.giftId
                this.giftUrl = gift.giftUrl
                this.toType = toType
            }.let {
                giftList.add(it)
            }
        } else {
            // There is one entry per uid, so three targets give three entries that share the same
            // giftNum and differ only in targetUid.
            for (uid in targetUidList) {
                GiftReceiveBean().apply {
                    this.giftInfo = gift
                    this.roomId = mRoomId
                    this.giftNum = resp.giftNum
                    this.giftId = resp.giftId
                    this.giftUrl = gift.giftUrl
                    this.toType = toType
                    this.targetUid = uid
                }.let {
                    giftList.add(it)
                }
            }
        }
//        local receive
        micPathAnimationStart(giftList)
        onFullScreenGiftAnimation(mRoomId, giftList)

        // The combo view for repeat sends is shown unless the gift is single-send-only; its two
        // callbacks only log the permission outcome.
        if (!gift.isSingleSendOnlyGift) {
            val root = vb.clBottom
            comboView.show(this, root, {
                Lg.dTag(TAG, "permission granted")
            }, {
                Lg.dTag(TAG, "permission forever deny")
            })
        }
    }.onFailure { error ->
        if (error.message != null && error.message!!
                .isNotBlank()
        ) {
            // Code 2103 opens a confirm dialog whose action, once the click passes
            // ClickValidation, closes the gift menu and then posts the recharge event; a blank
            // error message shows nothing.
            if (2103 == error.getCode()) {
                val msg = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.Insufficient_balance_tip)
                val dialog =
                    CustomDialog.show(ConfirmDialogOnBind("", msg, false, {
                        if (!ClickValidation.isValid()) {
                            return@ConfirmDialogOnBind
                        }
                        giftMenuPopupView?.dismissWithCallback {
                            EBUtils.post(EBNoticeRecharge())
                        }
                    }, com.fenvebex.stickman.fighting.squad.idle.master.R.layout.dialog_confirm))
                dialog.maskColor =
                    getColor(com.fenvebex.stickman.fighting.squad.idle.master.R.color.color_black_60)
                dialog.refreshUI()
                dialog.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
            } else
                ToastTools.show(error.message.toString())
        }
    }
}
