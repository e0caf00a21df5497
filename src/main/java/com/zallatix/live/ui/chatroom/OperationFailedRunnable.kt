/*
 * Picks the toast text when run, so the activity string is looked up only when message is null.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools

/**
 * 显示失败文案的 Runnable，无文案时使用默认的操作失败提示。
 */
internal class OperationFailedRunnable(
    private val activity: AudioRoomActivity,
    private val message: String?
) : Runnable {

    override fun run() {
        val text = message ?: activity.getString(R.string.operation_failed)
        ToastTools.show(text)
    }
}
