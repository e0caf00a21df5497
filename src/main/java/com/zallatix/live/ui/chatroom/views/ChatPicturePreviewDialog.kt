/*
 * Downloads an image through Glide's disk cache and copies it into the shared Pictures/Zallatix
 * folder, with a loading dialog and a success or failure toast. On versions below Android 10,
 * saveImage first checks the storage permission, requests it if needed and calls itself again.
 * Once allowed, it runs the download and saveImageFile on the IO dispatcher inside the activity's
 * lifecycle scope. saveImageFile picks the extension and MIME type from the URL. It then inserts a
 * pending MediaStore entry on Android 10 and later, or else writes the file directly and has the
 * media scanner index it.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun saveImage(activity: AudioRoomActivity, imageUrl: String) {
    // Below Android 10 the shared Pictures directory needs the storage permission
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        !XXPermissions.isGrantedPermissions(activity, listOf(PermissionLists.getWriteExternalStoragePermission()))
    ) {
        XXPermissions.with(activity)
            .permission(PermissionLists.getWriteExternalStoragePermission())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    // Starts again from the top once granted; if anything is denied, nothing is
                    // saved and no toast is shown.
                    saveImage(activity, imageUrl)
                }
            }
    } else {
        activity.loadingDialog.show()
        activity.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                // Any exception from the download, the !! or saveImageFile becomes saved = false,
                // so the dialog below is always dismissed.
                runCatching {
                    val file = Glide.with(activity.applicationContext)
                        .downloadOnly()
                        .load(imageUrl)
                        .submit()
                        .get()!!
                    saveImageFile(activity, file, imageUrl)
                }.isSuccess
            }
            activity.loadingDialog.dismiss()
            ToastTools.show(activity.getString(if (saved) R.string.operation_successful else R.string.operation_failed))
        }
    }
}

private fun saveImageFile(activity: AudioRoomActivity, file: File, resolvedUrl: String) {
    // Strips the query and fragment, so "a.png?x=1" yields "png"; a URL like "host.com/img/123"
    // yields "com/img/123", which falls back to "jpg".
    val cleanUrl = resolvedUrl.substringBefore("?").substringBefore("#")
    // "jpeg" and unknown extensions are saved as "jpg"
    val extension = cleanUrl.substringAfterLast(".", "").lowercase(Locale.ROOT)
        .takeIf { it in setOf("jpg", "png", "webp") }
        .orEmpty()
        .ifEmpty { "jpg" }
    val mimeType = when (extension) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }
    val displayName = "zallatix_${System.currentTimeMillis()}.$extension"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Zallatix")
            // Keeps the entry hidden from other apps until the copy is done and the flag is set
            // back to 0 below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: error("Create image uri failed")
        // A null output stream, like a null insert above, throws through error() and is reported
        // as a failure by saveImage.
        activity.contentResolver.openOutputStream(uri)?.use { os ->
            file.inputStream().use { input ->
                input.copyTo(os)
            }
        } ?: error("Open image output stream failed")
        // Cleared so the update writes only IS_PENDING and leaves the other columns as inserted.
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        activity.contentResolver.update(uri, values, null, null)
        return
    }
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Zallatix")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    val outFile = File(dir, displayName)
    file.inputStream().use { input ->
        outFile.outputStream().use { output ->
            input.copyTo(output)
        }
    }
    // Without this scan the gallery would not list the new file; the scan runs asynchronously and
    // nothing waits for it.
    MediaScannerConnection.scanFile(activity, arrayOf(outFile.absolutePath), null, null)
}
