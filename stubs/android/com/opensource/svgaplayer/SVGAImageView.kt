// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView that plays the SVGADrawable it holds. The stand-in renders no SVGA frames, so a
 * play ends as soon as it starts: callback.onFinished runs on the next frame.
 */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var callback: SVGACallback? = null

    private val finish = Runnable { callback?.onFinished() }

    fun startAnimation() {
        if (drawable !is SVGADrawable) return
        removeCallbacks(finish)
        post(finish)
    }

    fun stopAnimation() {
        removeCallbacks(finish)
    }

    /** Stops, and with clear drops the movie too. */
    fun stopAnimation(clear: Boolean) {
        stopAnimation()
        if (clear) setImageDrawable(null)
    }
}
