package com.zallatix.live.manager

object RoomVoiceManager {
    /**
     * This set is shared by every user of the object. It keeps insertion order and drops
     * duplicate uids.
     */
    val localMuteUidSet = LinkedHashSet<Long>()
}
