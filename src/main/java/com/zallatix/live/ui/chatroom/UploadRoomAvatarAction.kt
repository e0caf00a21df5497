package com.zallatix.live.ui.chatroom

import coil.request.Parameters

import com.google.android.gms.tasks.zzs
import com.zallatix.live.common.upload.OssManager

internal class UploadRoomAvatarAction(
    private val activity: AudioRoomConfigActivity,
    private val path: String
) {
    /**
     * Uploads the local file at path under "avatar". No room field is updated by this call.
     */
    suspend fun run() {
        // Upload callback wraps a handler bound to the activity.
        OssManager.uploadFile(
            activity,
            "avatar",
            path,
            "",
            "",
            Parameters.Builder(zzs(activity, 24), 29)
        )
    }
}
