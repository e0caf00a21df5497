/*
 * Handles the result of a gift send over the IM socket, moving each outcome onto the activity's UI
 * thread. Both paths clear the popup's sending state first. On success the balance is refreshed in
 * a lifecycle coroutine; on error a toast is shown.
 */
package com.zallatix.live.ui.chatroom.views

import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.ui.chatroom.AudioRoomActivity

import kotlinx.coroutines.launch

/**
 * 发送礼物的 Socket 回调，结果切回主线程处理
 */
internal class SendGiftSocketCallback(
    private val activity: AudioRoomActivity,
    private val view: AudioRoomChatPopupView
) : IMSocketClient.SocketSendCallback() {

    override fun onSuccess(responseJson: String) {
        activity.runOnUiThread {
            view.setGiftSending(false)
            // 送礼成功后刷新余额
            activity.lifecycleScope.launch {
                // refreshGiftBalance is a suspend function, so it needs a coroutine even on the UI
                // thread.
                view.refreshGiftBalance()
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?) {
        activity.runOnUiThread {
            view.setGiftSending(false)
            // A null errMsg falls back to the fixed default text.
            Toast.makeText(activity, errMsg ?: "发送失败", Toast.LENGTH_SHORT).show()
        }
    }
}
