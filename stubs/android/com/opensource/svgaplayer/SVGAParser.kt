// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

/** Downloads an animation on a worker thread and hands it back on the main thread. */
class SVGAParser(private var context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun init(context: Context) {
        this.context = context
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        executor.execute {
            val bytes = try {
                url.openStream().use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (bytes != null) callback?.onComplete(SVGAVideoEntity(url.toString(), bytes))
                else callback?.onError()
            }
        }
    }

    /** Reads the animation from the app's assets on a worker thread. */
    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val assets = context?.assets
        executor.execute {
            val bytes = try {
                assets?.open(name)?.use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (bytes != null) callback?.onComplete(SVGAVideoEntity(name, bytes))
                else callback?.onError()
            }
        }
    }

    /** Reads the animation from [input] on a worker thread; [cacheKey] names it. */
    fun decodeFromInputStream(
        input: java.io.InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        alias: String? = null
    ) {
        executor.execute {
            val bytes = try {
                input.readBytes()
            } catch (e: Exception) {
                null
            } finally {
                if (closeInputStream) input.close()
            }
            mainHandler.post {
                if (bytes != null) callback?.onComplete(SVGAVideoEntity(alias ?: cacheKey, bytes))
                else callback?.onError()
            }
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmField
        val mShareParser = SVGAParser(null)

        @JvmStatic
        fun shareParser(): SVGAParser = mShareParser
    }
}
