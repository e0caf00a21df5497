/*
 * Runs GameManager.initYomiGame again with the current setting language. On success the game view
 * loads the returned string and switches its image to 1; on error it switches to 3.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.GameManager

/**
 * Yomi 游戏加载失败后重新初始化。
 */
suspend fun AudioRoomActivity.retryRoomYomiAfterLoadError(uid: Long, gameId: Int, roomId: Long) {
    GameManager.initYomiGame(
        uid = uid,
        gameId = gameId,
        language = getCurrentSettingLang(),
        roomId = roomId,
        successText = {
            vb.vGamePlay.loadUrl(it)
            vb.vGamePlay.switchTalaImage(1)
        },
        errorText = {
            vb.vGamePlay.switchTalaImage(3)
        }
    )
}
