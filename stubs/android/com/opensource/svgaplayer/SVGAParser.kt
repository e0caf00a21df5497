// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * Reads SVGA files on a background thread and answers on the main thread. The entity holds the
 * file's bytes; nothing is decoded.
 */
class SVGAParser {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Fetches the file at url. */
    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        read(callback) { url.openStream().use { it.readBytes() } }
    }

    /** Reads the stream (closed afterwards when closeInputStream); cacheKey and alias are unused. */
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean,
        alias: String?
    ) {
        read(callback) {
            try {
                inputStream.readBytes()
            } finally {
                if (closeInputStream) inputStream.close()
            }
        }
    }

    private fun read(callback: ParseCompletion?, bytes: () -> ByteArray) {
        executor.execute {
            val entity = try {
                SVGAVideoEntity(bytes())
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())
        private val shared = SVGAParser()

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }
}
