package com.zallatix.live.ui.chatroom

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies a picked or cropped image uri into the cache folder and returns the copy's path. */
fun getPathByCopyFile(context: Context, uri: Uri): String {
    if (uri.scheme == "file") return uri.path.orEmpty()
    val target = File(context.cacheDir, "copy_${System.currentTimeMillis()}")
    context.contentResolver.openInputStream(uri).use { input ->
        requireNotNull(input) { "cannot open $uri" }
        target.outputStream().use { input.copyTo(it) }
    }
    return target.absolutePath
}
