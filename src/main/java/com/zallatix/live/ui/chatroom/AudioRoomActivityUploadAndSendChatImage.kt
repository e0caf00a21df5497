package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ImageLoaders
import com.zallatix.live.common.upload.OssManager

/**
 * width and height describe the original image and are used only when the compressed file cannot
 * be measured.
 */
internal suspend fun AudioRoomActivity.uploadAndSendChatImage(filePath: String, width: Int, height: Int) {
    val compressedPath = compressChatImage(filePath)
    // Prefer the measured size of the compressed image, fall back to the given size
    val imageSize = ImageLoaders.getImageWidthHeight(compressedPath)
    val imageWidth = imageSize.first ?: width
    val imageHeight = imageSize.second ?: height
    // The message is sent from the upload callback, using the URL it receives.
    OssManager.uploadFile(this, "im", compressedPath, "", "") { url ->
        sendImageMessage(url, imageWidth, imageHeight)
    }
}
