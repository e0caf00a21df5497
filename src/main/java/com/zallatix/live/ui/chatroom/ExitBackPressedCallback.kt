/*
 * Back-press handler for the audio room, enabled from construction, so it takes every back press
 * while registered; the press opens a dialog here rather than finishing the screen.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import androidx.activity.OnBackPressedCallback

class ExitBackPressedCallback(
    private val activity: AudioRoomActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // 游戏视图可见时弹出退出游戏确认框，否则弹出退出提示框
        if (activity.roomHalfGameBinding?.layoutGameRoot?.visibility == View.VISIBLE) {
            activity.showExitGameDialog()
            // Without this return both dialogs would open.
            return
        }
        activity.showExitTipDialog()
    }
}
