// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** Shows the item's drawable; a play lasts the item's duration per loop, then reports the end. */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    var callback: SVGACallback? = null
    var loops: Int = 0
    /** Whether a finished play takes the picture off; kept for callers, this view keeps it. */
    var clearsAfterStop: Boolean = true
    var isAnimating: Boolean = false
        private set
    private var videoItem: SVGAVideoEntity? = null
    private val finishRunnable = Runnable {
        isAnimating = false
        callback?.onFinished()
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
        setImageDrawable(videoItem?.let { SVGADrawable(it, SVGADynamicEntity()) })
    }

    fun startAnimation() {
        val item = videoItem ?: (drawable as? SVGADrawable)?.videoItem ?: return
        removeCallbacks(finishRunnable)
        isAnimating = true
        callback?.onStep(0, 0.0)
        // loops 0 means endless: it runs until stopAnimation.
        if (loops > 0) postDelayed(finishRunnable, item.durationMs * loops)
    }

    fun stopAnimation() = stopAnimation(false)

    fun stopAnimation(clear: Boolean) {
        removeCallbacks(finishRunnable)
        if (isAnimating) {
            isAnimating = false
            callback?.onPause()
        }
        if (clear) clear()
    }

    fun clear() {
        removeCallbacks(finishRunnable)
        isAnimating = false
        videoItem = null
        setImageDrawable(null)
    }
}
