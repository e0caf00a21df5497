/*
 * Plays a GIF or WebP emoticon into an ImageView through Glide, showing the view while it animates
 * and hiding it when playback ends or the load fails. Type 2 is loaded as a GIF into a custom
 * target. Type 3 goes through a listener that animates only WebP results, and any other type loads
 * nothing. When isMine is true, the shared playingStatus tracks the sender's own emoticon: 0 once
 * playback is set up, 1 when a GIF starts and 2 when an animation ends.
 */
package com.zallatix.live.common.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.ext.viewFitLanguage

object EmoticonTools {

    /**
     * 动画模式 2，3 GIF/WEBP
     */
    fun play(
        context: Context, imView: ImageView?, emoticonUrl: String?, animationType: Int?,
        isMine: Boolean, isFixLanguage: Boolean, loopCount: Int = 1
    ) {
        // A null URL or view makes the call a silent no-op, and the language fitting is skipped
        // too.
        if (emoticonUrl==null || imView == null) {
            return
        }
        if (isFixLanguage) {
            imView.viewFitLanguage()
        }
        if (animationType != null && animationType == 2) {
            Glide.with(context).asGif().load(emoticonUrl)
                .centerCrop().into(object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        imView.show()
                        imView.setImageDrawable(resource)
                        // With loopCount 0 or less, the GIF keeps its encoded loop count and no
                        // end callback is registered, so this code neither hides the view nor
                        // updates the status.
                        if (loopCount > 0) {
                            resource.setLoopCount(loopCount)
                            // Kotlin's run scope function executes this block at once on the
                            // current thread; nothing is posted to the handler.
                            handler.run {
                                if (isMine) playingStatus = 0
                            }
                            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    super.onAnimationEnd(drawable)
                                    resource.stop()
                                    imView.hide()
                                    handler.run {
                                        if (isMine) playingStatus = 2
                                    }
                                }

                                override fun onAnimationStart(drawable: Drawable?) {
                                    super.onAnimationStart(drawable)
                                    handler.run {
                                        if (isMine) playingStatus = 1
                                    }
                                }
                            })
                        }
                        resource.start()
                    }

                    // Called when Glide clears this request, so an emptied view is not left
                    // visible.
                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                        imView.hide()
                    }
                })
        } else {
            if (animationType != null && animationType == 3) {

                // The view is shown before loading so that into(imView) draws the result; only a
                // failed load hides it again.
                imView.visibility = View.VISIBLE
                Glide.with(context).load(emoticonUrl)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            imView.hide()
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            when (resource) {
                                is WebpDrawable -> {
                                    handler.run {
                                        if (isMine) playingStatus = 0
                                    }
                                    resource.start()
                                    // The loop count comes from the loopCount argument and is set
                                    // after start. For example, 1 plays the animation once before
                                    // the end callback fires.
                                    resource.setLoopCount(loopCount)
                                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable?) {
                                            handler.run {
                                                if (isMine) playingStatus = 2
                                            }
                                            resource.stop()
                                            try {
                                                // The 350 ms delay on the main-thread handler keeps
                                                // the last frame on screen briefly before the view
                                                // is hidden.
                                                handler.postDelayed({
                                                    imView.hide()
                                                }, 350)
                                            } catch (e: Exception) {

                                            }
                                        }
                                    })
                                }

                                else -> {
                                }
                            }
                            // Returning false lets Glide still put the drawable into imView. A
                            // result that is not WebP is shown without animation control or status
                            // change.
                            return false
                        }
                    }).into(imView)
            }

        }
    }

    /**
     * This main-looper handler is used for the delayed hide; the status updates only call run on
     * it as a receiver.
     */
    private val handler = Handler(Looper.getMainLooper())
    var lastClickSendTime = 0L
    /**
     * Stays at -1 until an emoticon is played with isMine set.
     */
    var playingStatus = -1
}
