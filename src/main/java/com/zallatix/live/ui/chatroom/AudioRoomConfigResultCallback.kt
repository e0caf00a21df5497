/*
 * Handles the Uri returned by an image picker. Kind 0 sends a non-GIF picture to avatar cropping.
 * Any other kind uploads a GIF avatar through UploadRoomAvatarAction on the activity's
 * lifecycleScope. Both copy the picked content to a local path first, and a cancelled pick with a
 * null Uri does nothing.
 */
package com.zallatix.live.ui.chatroom

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.isGifFile
import com.zallatix.live.common.tools.ImageLoaders
import com.zallatix.live.common.tools.PhotoTools
import com.zallatix.live.common.tools.ToastTools
import java.io.File
import kotlinx.coroutines.launch

internal class AudioRoomConfigResultCallback(
    private val activity: AudioRoomConfigActivity,
    private val kind: Int
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        when (kind) {
            0 -> {
                uri ?: return
                // A copy failure is printed and yields an empty path instead of propagating.
                val path = try {
                    ImageLoaders.getPathByCopyFile(Utils.getApp(), uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                Log.i("im_log", "image_path:$path")
                // Only a path confirmed as a GIF is rejected; a blank path from a failed copy
                // still goes to cropping, which works from the Uri.
                if (path.isNullOrBlank() || !path.isGifFile()) {
                    PhotoTools.startAvatarCrop(activity, uri)
                } else {
                    ToastTools.show(activity.getString(R.string.avatar_gif_not_supported))
                }
            }
            else -> {
                uri ?: return
                val path = try {
                    ImageLoaders.getPathByCopyFile(Utils.getApp(), uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                Log.i("im_log", "image_path:$path")
                when {
                    path.isNullOrBlank() -> ToastTools.show(activity.getString(R.string.operation_failed))
                    else -> {
                        val file = File(path)
                        // Animated avatars are limited to 2 MB
                        if (!file.exists() || file.length() > 2097152) {
                            ToastTools.show(activity.getString(R.string.avatar_gif_too_large))
                        } else {
                            activity.loadingDialog.show()
                            activity.lifecycleScope.launch { UploadRoomAvatarAction(activity, path).run() }
                        }
                    }
                }
            }
        }
    }
}
