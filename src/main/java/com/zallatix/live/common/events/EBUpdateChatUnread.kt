package com.zallatix.live.common.events

/** A conversation's unread count changed: the peer's user id and the new count. */
class EBUpdateChatUnread(val userId: String, val unreadCount: Int)
