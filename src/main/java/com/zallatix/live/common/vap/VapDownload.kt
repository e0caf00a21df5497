package com.zallatix.live.common.vap

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Downloads VAP mp4 files into VapCacheMn's folder (one file per url) and hands the file back on
 * the main thread; a file already cached is handed back without a download.
 */
class VapDownload {

    interface DownloadCallback {
        fun onComplete(file: File)
        fun onError(e: Exception?)
    }

    fun decodeFromURL(url: URL, callback: DownloadCallback) {
        // Nothing else sets the cache folder, so the app's cache is used until something does.
        if (VapCacheMn.cacheDir == "/") {
            VapCacheMn.cacheDir = Utils.getApp().cacheDir.path + "/vap/"
        }
        val target = VapCacheMn.buildMp4File(cacheKey(url.toString()))
        if (target.exists() && target.length() > 0) {
            mainHandler.post { callback.onComplete(target) }
            return
        }
        executor.execute {
            try {
                val tmp = File(target.path + "." + Thread.currentThread().id + ".tmp")
                url.openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                tmp.renameTo(target)
                mainHandler.post { callback.onComplete(target) }
            } catch (e: Exception) {
                mainHandler.post { callback.onError(e) }
            }
        }
    }

    private fun cacheKey(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private val executor = Executors.newFixedThreadPool(2)
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmField
        var mShareParser: VapDownload? = VapDownload()
    }
}
