/*
 * Shows the lucky bag result popup. It optionally shows a loading dialog and asks SubHostService
 * on the IO scope whether the bag was grabbed. On success it either refreshes the popup fragment
 * already added or attaches a new one to the container. The activity field redPacketResPopupView
 * keeps the popup so later calls reuse it.
 */
package com.zallatix.live.ui.chatroom

import android.os.Bundle
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.service.SubHostService
import com.zallatix.live.ui.chatroom.views.RedPacketResPopupView
import com.zallatix.live.ui.chatroom.views.OnlineUserCallback
import kotlinx.coroutines.launch

fun AudioRoomActivity.showLuckyBagResultPopup(
    blessingBagId: Long,
    showLoading: Boolean = true,
) {
    if (showLoading) {
        loadingDialog.show()
    }

    coroutineScopeIo.launch {
        // Dismisses the dialog only when this call showed it.
        fun dismissLoadingIfNeeded() {
            if (showLoading) {
                loadingDialog.dismiss()
            }
        }
        SubHostService.checkLuckBagIfGrab(blessingBagId, { data ->
            dismissLoadingIfNeeded()
            // The stored popup is reused only while it is still added; otherwise a new fragment is
            // created and stored.
            val popup = redPacketResPopupView?.takeIf { it.isAdded } ?: RedPacketResPopupView()
            redPacketResPopupView = popup
            // 优先使用本地记录的领取时间；服务器时间有效时用它替换接口返回的服务器时间
            val localReceiveAt = luckyBagReceiveTimes[blessingBagId] ?: System.currentTimeMillis()
            val correctedData = data.copy(
                receiveTime = localReceiveAt,
                serverTime = if (luckyBagServerTime > 0) luckyBagServerTime else data.serverTime,
            )
            val req = AudioRoomBagConsumedCallback(
                activity = this@showLuckyBagResultPopup,
            )

            // This runs after the popup is stored, so a finishing activity keeps the reference but
            // no fragment transaction is started.
            if (isFinishing || isDestroyed) {
                return@checkLuckBagIfGrab
            }

            popup.currentData = correctedData
            popup.onBagConsumed = req

            if (popup.isAdded) {
                if (popup.isHidden) {
                    supportFragmentManager.beginTransaction()
                        .show(popup)
                        .commitAllowingStateLoss()
                }

                // currentData is already set, so a null binding skips only the immediate render.
                val currentBinding = popup.binding
                if (currentBinding != null) {
                    popup.render(currentBinding, correctedData)
                }
            } else {
                val args = Bundle()
                // A new popup gets its data as JSON in its arguments because it has no view to
                // render into yet.
                args.putString("arg_data_json", AppJsonTools.toJsonString(correctedData))
                popup.arguments = args

                supportFragmentManager.beginTransaction()
                    .replace(R.id.flLuckyBagResContainer, popup, "RedPacketResPopupView")
                    .commitAllowingStateLoss()
            }
        }, OnlineUserCallback(showLoading, this@showLuckyBagResultPopup, 1))
    }
}
