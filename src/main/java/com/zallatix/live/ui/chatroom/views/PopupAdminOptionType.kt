package com.zallatix.live.ui.chatroom.views

/** What the user card's admin button asks for: make the user a room admin, or take it away. */
object PopupAdminOptionType {
    const val SET_ADMIN = 0
    const val REMOVE_ADMIN = 1
}
