/*
 * Holds process-wide settings for the cache location and builds file paths beneath it, creating
 * the directory when it is looked up.
 */
package com.zallatix.live.common.vap

import java.io.File

abstract class VapCacheMn {
    companion object {

        @JvmField
        var type = Type.DEFAULT

        @JvmField
        var cacheDir = "/"

        @JvmStatic
        fun getCacheDir(): String {
            // The default "/" is never created. Names are appended directly, so cacheDir must end
            // with a separator: "/c/" and "a" give "/c/a.mp4".
            if (cacheDir != "/") {
                val file = File(cacheDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
            return cacheDir
        }

        @JvmStatic
        fun buildCacheDir(fileName: String): File {
            return File(getCacheDir() + fileName + "/")
        }

        @JvmStatic
        fun buildMp4File(folderName: String): File {
            return File(getCacheDir() + folderName + ".mp4")
        }
    }

    enum class Type {
        DEFAULT, FILE
    }
}
