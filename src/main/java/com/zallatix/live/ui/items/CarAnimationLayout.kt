/*
 * Shows a car entrance animation over the room, using one of two players picked by animationType,
 * and hides itself when done. drawCarAnim always releases the previous car, records the new model
 * in current, then loads asynchronously. Each load callback checks that current is still the same
 * model before playing, so a late result for a replaced car is dropped. Both players report their
 * end back here, and releaseCarAnim clears current, stops both players and hides the layout.
 */
package com.zallatix.live.ui.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.EncryptUtils
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutCarAnimationBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.zallatix.live.model.CarAnimationModel
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Plays a car entrance once: animationType 2 is an mp4 for the VAP view, any other type an SVGA.
 * Hidden while nothing plays; a new car replaces the one playing.
 */
class CarAnimationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SVGACallback, IAnimListener {

    /**
     * Passing this as the parent attaches the inflated players as children of this layout.
     */
    private val vb = LayoutCarAnimationBinding.inflate(LayoutInflater.from(context), this)

    /** The car playing, or null; a load that finishes for another car is dropped. */
    private var current: CarAnimationModel? = null

    init {
        visibility = View.GONE
        vb.svgaView.callback = this
        vb.animationView.setAnimListener(this)
    }

    fun drawCarAnim(model: CarAnimationModel) {
        releaseCarAnim()
        val url = model.animationUrl
        // An empty url leaves the layout hidden with no current car.
        if (url.isEmpty()) return
        current = model
        visibility = View.VISIBLE
        if (model.animationType == 2) {
            vb.svgaView.visibility = View.GONE
            vb.animationView.visibility = View.VISIBLE
            // AnimView plays files, so the mp4 is fetched into the cache dir first (once per url).
            val file = File(context.cacheDir, "car_" + EncryptUtils.encryptMD5ToString(url) + ".mp4")
            thread {
                val loaded = try {
                    if (!file.exists()) {
                        // Downloading into a per-thread part file and then renaming it keeps a
                        // partial download from sitting under the cached name, and separate
                        // threads fetching the same url write to separate part files.
                        val part = File(file.path + "." + Thread.currentThread().id + ".part")
                        URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                        part.renameTo(file)
                    }
                    true
                } catch (e: Exception) {
                    false
                }
                // Playback starts back on the UI thread, and the identity check drops this result
                // if another car or a release came first.
                post {
                    if (current !== model) return@post
                    if (loaded) vb.animationView.startPlay(file) else releaseCarAnim()
                }
            }
        } else {
            vb.animationView.visibility = View.GONE
            vb.svgaView.visibility = View.VISIBLE
            // An unparsable url ends the show at once.
            val svgaUrl = runCatching { URL(url) }.getOrNull() ?: return releaseCarAnim()
            SVGAParser.shareParser().decodeFromURL(svgaUrl, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (current !== model) return
                    vb.svgaView.setImageDrawable(SVGADrawable(videoItem, SVGADynamicEntity()))
                    vb.svgaView.startAnimation()
                }

                override fun onError() {
                    if (current === model) releaseCarAnim()
                }
            })
        }
    }

    fun releaseCarAnim() {
        // current is cleared first so that any load still in flight finds a different model and is
        // dropped.
        current = null
        vb.svgaView.stopAnimation()
        vb.svgaView.setImageDrawable(null)
        vb.animationView.stopPlay()
        visibility = View.GONE
    }

    override fun onFinished() {
        if (current != null) releaseCarAnim()
    }

    override fun onVideoComplete() {
        // The release is posted to the view's thread, and the null check skips it when the car was
        // already released.
        post { if (current != null) releaseCarAnim() }
    }
}
