package com.zallatix.live.ui.chatroom

/** What runs after the country list has loaded; an AudioRoomConfigAction fits. */
typealias AudioRoomConfigCallback = () -> Any
