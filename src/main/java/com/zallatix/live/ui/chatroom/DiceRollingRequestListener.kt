/*
 * Glide listener for animated WebP images in the audio room. When a drawable is ready and is a
 * WebpDrawable, it is passed to the activity's startWebpFromFirstFrame whatever the source value.
 * Any other drawable type passes through untouched.
 */
package com.zallatix.live.ui.chatroom

import android.graphics.drawable.Drawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class DiceRollingRequestListener(val source: Int, private val activity: AudioRoomActivity) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when(source){
            0->{
                val d = resource
                if (d is WebpDrawable) activity.startWebpFromFirstFrame(d)
            }
            else->{
                val d = resource
                if (d is WebpDrawable) activity.startWebpFromFirstFrame(d)
            }
        }
        // Returning false in both callbacks leaves Glide to hand the result or the failure to its
        // target as usual.
        return false
    }
}
