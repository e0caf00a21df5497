/*
 * Glide listener that drops a loaded image when the target view's tag no longer equals this url,
 * so a late result never overwrites a newer frame.
 */
package com.zallatix.live.common.widgets.cls.avatar

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zallatix.live.common.widgets.cls.SvgaViewWithTag

class PlayHeadAnimListener (
    private val url: String,
    private val v: SvgaViewWithTag
): RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>, isFirstResource: Boolean,
    ): Boolean {
        // Returning false leaves failure handling to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Only let Glide show the image if the view is still tagged with this url
        if(url.isNotEmpty() && url == v.myTag){
            return false
        } else {
            // True tells Glide the result was handled, so the stale image is never set on the
            // view.
            return true
        }
    }

}
