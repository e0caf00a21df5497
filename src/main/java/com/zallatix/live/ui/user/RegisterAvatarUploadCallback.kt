package com.zallatix.live.ui.user

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.UploadManger
import com.zallatix.live.manager.AppConfigManager

/** The avatar upload on the register page: keeps the URL for the profile and shows the picture. */
class RegisterAvatarUploadCallback(private val activity: RegisterActivity) : UploadManger.UploadCallback {

    override fun onFail(errMsg: String) {
        ToastTools.show(errMsg)
        activity.loadingDialog.dismiss()
    }

    override fun onSuccess(fileUrl: String) {
        // A fileUrl "a/b.png" becomes "<picHost>/a/b.png".
        val url = "${AppConfigManager.picHost}/$fileUrl"
        activity.avatarUrl = url
        val ivAvatar: ImageView = activity.vb.ivAvatar
        val imageLoader = Coil.imageLoader(ivAvatar.context)
        val request = ImageRequest.Builder(ivAvatar.context)
            .data(url)
            .target(ImageViewTarget(ivAvatar))
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .build()
        imageLoader.enqueue(request)
        // The dialog is dismissed right after enqueueing, without waiting for the image to load.
        activity.loadingDialog.dismiss()
    }
}
