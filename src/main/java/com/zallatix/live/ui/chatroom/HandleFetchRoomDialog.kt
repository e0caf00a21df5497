/*
 * Checks the entered room password. On success it closes the password dialog before starting room
 * entry with the given token. On failure the still-open dialog is handed to the activity.
 */
package com.zallatix.live.ui.chatroom

import androidx.appcompat.app.AlertDialog
import com.zallatix.live.common.widgets.cls.SignInPopupView

/** Comes from AudioRoomActivity.handleFetchRoom. */
internal class HandleFetchRoomDialog(
    private val roomUid: Long,
    private val password: String,
    private val activity: AudioRoomActivity,
    private val token: String,
    private val dialog: AlertDialog,
) {
    suspend fun run() {
        SignInPopupView.checkRoomPassword(
            roomUid,
            password,
            {
                dialog.dismiss()
                activity.startEnterRoomFlow(token)
            },
            { activity.onPasswordCheckFailed(dialog) },
        )
    }
}
