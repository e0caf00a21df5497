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

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmField
        val mShareParser = SVGAParser(null)

        @JvmStatic
        fun shareParser(): SVGAParser = mShareParser
    }
}
