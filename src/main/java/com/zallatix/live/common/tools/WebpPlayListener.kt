/*
 * A Glide listener that plays a loaded animated WebP once in the target view and reports start and
 * end to an optional callback. Before each play it forces the drawable back to a stopped
 * first-frame state, sets its loop count to one and registers a single end callback, then shows
 * the view 10 ms later. The end code is 0 when loading fails and 1 when the animation finishes or
 * the result is not a WebP.
 */
package com.zallatix.live.common.tools

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class WebpPlayListener(
    private val targetView: ImageView,
    private val callBack: WebpPlayCallback?,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        targetView.visibility = View.GONE
        callBack?.onPlayEnd(0)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        when (resource) {
            is WebpDrawable -> {
                val drawable = resource as WebpDrawable

                try {
                    fun resetRunningState() {
                        try {
                            // Reflection clears the drawable class's declared isRunning field. If
                            // that field is absent, the error is printed and playback still goes
                            // ahead.
                            val field = drawable.javaClass.getDeclaredField("isRunning")
                            field.isAccessible = true
                            field.setBoolean(drawable, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    fun resetPlayState() {
                        resetRunningState()
                        // If the drawable still reports running after that, rewinding and stopping
                        // it leaves a clean first frame for playAnim.
                        if (drawable.isRunning) {
                            drawable.startFromFirstFrame()
                            drawable.stop()
                        }
                    }

                    fun initSetting() {
                        ImageTools.fixDuration(drawable)
                        // A loop count of 1 makes the end callback fire after one pass.
                        drawable.setLoopCount(1)
                    }

                    val callback: Animatable2Compat.AnimationCallback = object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            try {
                                // Rewinding the stopped drawable makes the next play start from
                                // the first frame.
                                if (drawable is WebpDrawable && !drawable.isRunning) {
                                    drawable.startFromFirstFrame()
                                    drawable.stop()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            targetView.visibility = View.GONE
                            callBack?.onPlayEnd(1)
                        }
                    }
                    fun playAnim() {
                        // Clearing first keeps a reused drawable from also firing callbacks
                        // registered by earlier loads.
                        drawable.clearAnimationCallbacks()
                        drawable.registerAnimationCallback(callback)
                        // Visibility is posted 10 ms later, so onPlayStart and startFromFirstFrame
                        // run before the view appears.
                        targetView.postDelayed({
                            targetView.visibility = View.VISIBLE
                        }, 10)
                        callBack?.onPlayStart()
                        drawable.startFromFirstFrame()
                    }

                    resetPlayState()
                    initSetting()
                    playAnim()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning false lets Glide still deliver the drawable to its target.
                return false
            }

            else -> {
                // A result that is not a WebP counts as finished at once, while Glide still shows
                // it.
                callBack?.onPlayEnd(1)
            }
        }
        return false
    }

}
