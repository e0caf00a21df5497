package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.GameManager
import com.zallatix.live.ui.home.game.HomeGameItem

/**
 * 初始化并打开 Yomi 游戏
 */
private suspend fun AudioRoomActivity.openYomiGame(uid: Long, gameId: Int, roomId: Long, gameItemBean: HomeGameItem) {
    // The game language is read from the current app setting at call time.
    GameManager.initYomiGame(
        targetUid = uid,
        gameId = gameId,
        gameLang = getCurrentSettingLang(),
        roomId = roomId,
        onSuccess = YomiGameResultCallback(13, this, gameItemBean),
        onError = YomiGameErrorCallback(8, this)
    )
}
