/*
 * Uploads a local image file as the room avatar. On success, it builds the image's URL from the
 * configured picture host and the returned path, then launches updateRoomAvatar in the activity's
 * lifecycle scope. On failure, it shows the error message and closes the loading dialog.
 */
package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.OssManager
import com.zallatix.live.common.upload.UploadManger
import com.zallatix.live.manager.AppConfigManager
import kotlinx.coroutines.launch

internal class UploadRoomAvatarAction(
    private val activity: AudioRoomConfigActivity,
    private val path: String
) {
    suspend fun run() {
        // The SDK reports on its own thread, so the result is handed to the main thread.
        OssManager.uploadFile(
            activity,
            "avatar",
            path,
            "",
            "",
            object : UploadManger.UploadCallback {
                override fun onFail(errMsg: String) = ThreadUtils.runOnUiThread {
                    ToastTools.show(errMsg)
                    activity.loadingDialog.dismiss()
                }

                override fun onSuccess(fileUrl: String) = ThreadUtils.runOnUiThread {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Exactly one slash joins the two parts, so a host H and a path p/x.jpg
                        // give H/p/x.jpg.
                        val avatarUrl = AppConfigManager.picHost + '/' + fileUrl
                        // Without a room uid the uploaded file is left unused, with no toast and
                        // no room update.
                        val roomUid = activity.tryGetRoomUid() ?: return@runOnUiThread
                        activity.lifecycleScope.launch { updateRoomAvatar(activity, roomUid, avatarUrl) }
                    }
                }
            }
        )
    }
}
