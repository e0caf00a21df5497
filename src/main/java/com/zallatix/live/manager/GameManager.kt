package com.zallatix.live.manager

import com.zallatix.live.net.http.ApiMiscUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.home.game.HomeGameItem
import com.zallatix.live.ui.home.game.YomiGameInitResp
import kotlin.coroutines.cancellation.CancellationException

object GameManager {
    /** The game center list; the game tab fills it, the room reads icons and names from it. */
    var gameMenus: List<HomeGameItem> = emptyList()

    /** Opens a Yomi game session for [targetUid]; its URL comes back through [onSuccess]. */
    suspend fun initYomiGame(
        targetUid: Long,
        gameId: Int,
        gameLang: String,
        roomId: Long?,
        onSuccess: (YomiGameInitResp) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        runCatching {
            RxHttp.get(ApiMiscUrl.YOMI_GAME_INIT)
                .addQuery("targetUid", targetUid)
                .addQuery("gameId", gameId)
                .addQuery("lang", gameLang)
                .apply { if (roomId != null) addQuery("roomId", roomId) }
                .toAwaitResponse<YomiGameInitResp>()
                .await()
        }.onSuccess(onSuccess).onFailure {
            if (it is CancellationException) throw it
            onError(it)
        }
    }
}
