package com.zallatix.live.common.tools

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object ImageLoaders {
    /**
     * Copies the file behind [uri] into the cache folder under its display name and returns the
     * copy's path, so that code that needs a file path can use picked or cropped images.
     */
    fun getPathByCopyFile(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path.orEmpty()
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.let { n -> File(n).name }?.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." } else null
        } ?: "picked_${System.currentTimeMillis()}"
        val target = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        return target.absolutePath
    }

    /** Width and height of the image file at [path] (bounds only); null where it cannot be read. */
    fun getImageWidthHeight(path: String): Pair<Int?, Int?> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return Pair(options.outWidth.takeIf { it > 0 }, options.outHeight.takeIf { it > 0 })
    }
}
