/*
 * Shows a chat bubble behind a view, either from a local drawable or from an image url that is
 * downloaded as a file and decoded into a nine-patch. getBubbleProxy builds a proxy from the
 * member's bubble id, and setBackground applies it. A decoded drawable is kept in mDrawable, so
 * later calls on the same proxy reuse it instead of loading again. The view's tag holds the url
 * being loaded, so a result that arrives after the view was given another url is not applied.
 */
package com.zallatix.live.common.bubble

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zallatix.live.common.ninepatch.NinePatchChunk
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.Bubble
import com.zallatix.live.manager.AppItemManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/** The chat bubble of a member: its nine-patch url, or the closeId drawable when it has none. */
fun getBubbleProxy(closeId: Int, bubbleId: Int?): BubbleProxy =
    BubbleProxy((AppItemManager.bubbleMap[bubbleId] as? Bubble)?.staticUrl ?: "", closeId, 0, null)

/**
 * A chat bubble background: an image url loaded as a nine-patch, or the closeId drawable.
 */
class BubbleProxy {
    @JvmField
    var mUrl: Any? = null
    @JvmField
    var mDrawable: Any? = null
    @JvmField
    var mAnimationType = 0
    @JvmField
    var mListener: Any? = null

    // If url is empty, closeId is resolved at once. A null url throws at the !! check.
    constructor(url: String?, closeId: Int, animationType: Int, listener: ImageTools?) {
        this.mUrl = url
        this.mListener = listener
        mAnimationType = animationType
        if (url!!.isEmpty()) {
            mDrawable = ContextCompat.getDrawable(Utils.getApp(), closeId)
        }
    }

    fun setBackground(context: Context?, target: View?) {
        if (target == null) return
        // With a non-zero animation type, only an already-present drawable is used, and a url is
        // never loaded.
        if (mAnimationType != 0) {
            val drawable = mDrawable as Drawable?
            if (drawable != null) {
                target.background = drawable
            }
            return
        }
        // This is the closeId drawable, or the nine-patch kept from an earlier load.
        val drawable = mDrawable as Drawable?
        if (drawable != null) {
            target.background = drawable
            return
        }
        val url = mUrl as String?
        if (url.isNullOrEmpty()) return
        target.tag = url
        // context must be non-null here, or the !! throws. The image is fetched as a raw file, so
        // the bytes, including any nine-patch border, are decoded below and not in Glide's memory
        // cache.
        Glide.with(
            context!!
        ).`as`(
            File::class.java
        )
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .load(
                url
            )
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(file: File,
                    transition: Transition<in File>?
                ) {
                    try {
                        // Example: if the view was rebound to url B before A finished, the tag is
                        // B, so A's file is not decoded onto it.
                        val cached = url == target.tag
                        if (cached) {
                            FileInputStream(file).use { fis ->
                                val options = BitmapFactory.Options()
                                // This marks the decoded bitmap as extra-high density for the
                                // drawable built from it.
                                options.inDensity = DisplayMetrics.DENSITY_XHIGH
                                var ninePatchDrawable: NinePatchDrawable? = null
                                val bitmap = BitmapFactory.decodeStream(fis, null, options)
                                if (bitmap != null) {
                                    val resources: Resources = context.resources
                                    val chunk = bitmap.ninePatchChunk
                                    // Case 1 is a bitmap with a valid compiled chunk, and case 2
                                    // is a raw bitmap that NinePatchChunk recognises as
                                    // nine-patch. Any other image falls to case 3. The chosen code
                                    // is passed on to createNinePatchDrawable.
                                    val imageType = if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                        1
                                    } else if (NinePatchChunk.isRawNinePatchBitmap(
                                            bitmap
                                        )
                                    ) {
                                        2
                                    } else {
                                        3
                                    }
                                    ninePatchDrawable = NinePatchChunk.createNinePatchDrawable(imageType, resources, bitmap)
                                }
                                // The result is stored even when null. A failed decode therefore
                                // leaves no cached drawable, and the next setBackground loads
                                // again.
                                mDrawable = ninePatchDrawable
                                if (ninePatchDrawable != null) {
                                    target.background = ninePatchDrawable
                                }
                            }
                        }
                        // The success callback runs whenever a listener was given, even when the
                        // tag no longer matched and nothing was decoded.
                        if (mListener as ImageTools? != null) {
                            ImageTools.onLoadSuccess(file, url)
                        }
                    } catch (fileNotFoundException: FileNotFoundException) {
                        fileNotFoundException.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
