package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.home.game.HomeGameItem

/** A game tapped in the room's game sheet: the sheet closes and the game opens (classId 0). */
class GameItemClickListener(private val view: GameInRoomPopupView, private val classId: Int) : (HomeGameItem) -> Unit {
    override fun invoke(item: HomeGameItem) {
        view.dismiss()
        view.onGameClick(item)
    }
}
