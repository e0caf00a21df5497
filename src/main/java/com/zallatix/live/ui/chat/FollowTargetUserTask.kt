/*
 * Follows or unfollows a user while a loading dialog is shown; any exception becomes a toast, and
 * the dialog is always dismissed.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.service.UserService

class FollowTargetUserTask(
    private val activity: PrivateChatActivity,
    private val uid: String,
    private val like: Boolean = true,
) {

    suspend fun run() {
        try {
            activity.loadingDialog.show()
            UserService.likeOrUndoSomeone(uid, like) { PrivateChatFunction0(activity, 3)() }
        } catch (tr: Exception) {
            ToastTools.show(tr.message.orEmpty())
        } finally {
            activity.loadingDialog.dismiss()
        }
    }
}
