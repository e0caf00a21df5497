package com.zallatix.live.manager

object MentionManager {
    /** A chat text with its @mentions: the text shown and the mentions as JSON. */
    data class MentionPayload(val content: String, val mentionMeta: String)
}
