package com.zallatix.live.ui.chatroom.views

/** What the user card's admin button did: made the user a room admin, or took it away. */
enum class PopupAdminOptionType {
    SET_ADMIN,
    REMOVE_ADMIN
}
