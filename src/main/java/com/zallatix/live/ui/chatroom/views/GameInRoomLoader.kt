package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.manager.GameManager
import com.zallatix.live.net.http.ApiMiscUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.home.game.HomeGameListResp

/** Loads the game center list into GameManager.gameMenus and shows it in the room's game sheet. */
suspend fun GameInRoomLoader(view: GameInRoomPopupView) {
    runCatching { RxHttp.get(ApiMiscUrl.GAME_LIST).toAwaitResponse<HomeGameListResp>().await() }
        .onSuccess { resp ->
            GameManager.gameMenus = resp.list.orEmpty()
            view.submitList(GameManager.gameMenus)
        }
        .onFailure { view.submitList(emptyList()) }
}
