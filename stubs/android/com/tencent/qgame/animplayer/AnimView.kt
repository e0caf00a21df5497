// Stand-in for the VAP library (not served by any registry here): called members only.
package com.tencent.qgame.animplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.File

/** Plays nothing on screen: a play of a readable file starts, renders one frame and completes. */
open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }

    private var listener: IAnimListener? = null
    private var scaleType = ScaleType.FIT_XY
    private var autoTxtColorFill = true
    private var playing = false

    fun enableAutoTxtColorFill(enable: Boolean) {
        autoTxtColorFill = enable
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    fun isRunning(): Boolean = playing

    fun startPlay(file: File) {
        if (!file.canRead()) {
            listener?.onFailed(10007, "file can't read")
            return
        }
        val config = AnimConfig()
        if (listener?.onVideoConfigReady(config) == false) return
        playing = true
        listener?.onVideoStart()
        // Only frame 0 is rendered, with a config whose sizes and frame count stay zero, whereas
        // VAP reads the config from the file and reports each decoded frame.
        post {
            if (!playing) return@post
            listener?.onVideoRender(0, config)
            playing = false
            listener?.onVideoComplete()
            listener?.onVideoDestroy()
        }
    }

    fun stopPlay() {
        if (playing) {
            playing = false
            listener?.onVideoDestroy()
        }
    }
}
