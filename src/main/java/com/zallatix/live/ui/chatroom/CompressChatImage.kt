/*
 * Compresses the image at the given path with Luban into the activity's cache directory and
 * returns the compressed file's path.
 */
package com.zallatix.live.ui.chatroom

import com.milavio.luban.Luban

internal class CompressChatImage(
    private val activity: AudioRoomActivity,
    private val filePath: String,
) {
    fun compress(): String {
        return try {
            Luban.with(activity)
                .load(filePath)
                .setTargetDir(activity.cacheDir.absolutePath)
                .ignoreBy(100)
                .setInnerQuality(65)
                .get(filePath)
                .absolutePath
        } catch (e: Throwable) {
            e.printStackTrace()
            filePath
        }
    }
}
