package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zallatix.live.common.ext.getCurrentSettingLang
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.GameManager
import com.zallatix.live.ui.chat.HomeChatFragmentLambda3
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
        onSuccess = { HomeChatFragmentLambda3(13, this, gameItemBean).invoke(it) },
        onError = { showGameError() }
    )
}

/** Opens [item] as the room's half-screen game for the signed-in user. */
fun AudioRoomActivity.openGame(item: HomeGameItem) {
    val uid = AuthManager.userId.toLongOrNull()
    val gameId = item.gameId
    if (uid == null || gameId == null) {
        showGameError()
        return
    }
    lifecycleScope.launch { openYomiGame(uid, gameId, roomUserId, item) }
}

/**
 * A room game page that failed to load: the game is initialised again, as GameWebviewActivity
 * does, one init at a time; branch 10 loads the new URL and 11 gives up (error, game closed).
 */
fun AudioRoomActivity.reloadRoomGame() {
    if (isRoomYomiInitializing) return
    val uid = AuthManager.userId.toLongOrNull()
    val gameId = currentRoomGameItem?.gameId
    if (uid == null || gameId == null) {
        AudioRoomActivityLambda21(11, this)(null)
        return
    }
    isRoomYomiInitializing = true
    lifecycleScope.launch {
        GameManager.initYomiGame(uid, gameId, getCurrentSettingLang(), roomUserId,
            { AudioRoomActivityLambda21(10, this@reloadRoomGame)(it) }, { AudioRoomActivityLambda21(11, this@reloadRoomGame)(it) })
    }
}
