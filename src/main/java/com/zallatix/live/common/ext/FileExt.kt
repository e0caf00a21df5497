@file:JvmName("FileExt")

package com.zallatix.live.common.ext

import java.io.File

/** Whether the file at this path starts with a GIF header ("GIF8"). */
fun String.isGifFile(): Boolean = runCatching {
    File(this).inputStream().use { input ->
        val head = ByteArray(4)
        input.read(head) == 4 && String(head, Charsets.US_ASCII) == "GIF8"
    }
}.getOrDefault(false)
