/*
 * Reacts to the outcome of an IM request, with classId choosing the behaviour. For classId 0 a
 * success is logged, and only successes after the first post EBIMLoginSuccess on the default
 * EventBus, since the first just sets IMSocketClient.hasLoggedInOnce. Other classIds ignore
 * success, and every classId shows errMsg as a toast on error.
 */
package com.zallatix.live.net.im

import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.common.events.EBIMLoginSuccess
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.im.IMSocketClient.SocketSendCallback

import org.greenrobot.eventbus.EventBus

class IMSocketClientLoginCallback(private val classId: Int) : SocketSendCallback() {
    override fun onSuccess(data: String) {
        when (classId) {
            0 -> {
                LogUtils.log(3, "IMSocketClient", data)
                // 第一次登录成功只做记录，之后的登录成功才发送事件
                if (IMSocketClient.hasLoggedInOnce) {
                    EventBus.getDefault().post(EBIMLoginSuccess())
                } else {
                    IMSocketClient.hasLoggedInOnce = true
                }
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?) {
        when (classId) {
            0 -> {
                ToastTools.show(errMsg)
            }

            1 -> {
                ToastTools.show(errMsg)
            }

            else -> {
                ToastTools.show(errMsg)
            }
        }
    }
}
