/*
 * Listens to Glide requests for adapter images: on success with a WebpDrawable it hands the
 * drawable to the adapter. In every case it returns false, so Glide still delivers the result or
 * the failure to the target itself.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 在 [onResourceReady] 中让 WebpDrawable 从首帧开始播放。
 */
class WebpRequestListener(private val adapter: AudioRoomChatPanelAdapter) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = if (resource is WebpDrawable) {
        adapter.startWebpFromFirstFrame(resource)
        false
    } else {
        // Other drawables need no extra handling.
        false
    }
}
