// Stand-in for the VAP library (not served by any registry here): called members only.
package com.tencent.qgame.animplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.File

/**
 * Plays an mp4 file once on a TextureView with MediaPlayer. The stand-in shows the video frames as
 * they are (VAP's alpha half is not blended in).
 */
class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView = TextureView(context)
    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var pendingFile: File? = null
    private var listener: IAnimListener? = null

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // A play asked for before the view was on screen starts now.
                pendingFile?.let { startPlay(it) }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                stopPlay()
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
    }

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    fun startPlay(file: File) {
        release()
        val texture = textureView.surfaceTexture
        if (texture == null) {
            pendingFile = file
            return
        }
        pendingFile = null
        val out = Surface(texture)
        surface = out
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setSurface(out)
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { stopPlay() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stopPlay()
            true
        }
        try {
            mediaPlayer.setDataSource(file.absolutePath)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            stopPlay()
        }
    }

    fun stopPlay() {
        val playing = player != null || pendingFile != null
        pendingFile = null
        release()
        if (playing) listener?.onVideoComplete()
    }

    private fun release() {
        player?.release()
        player = null
        surface?.release()
        surface = null
    }
}
