/*
 * Wraps one possibly null home room, so two wrappers are equal exactly when their rooms are equal.
 */
package com.zallatix.live.model

import com.zallatix.live.dto.HomeRoomBean

class HomeRoomListModel(

    val room: HomeRoomBean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HomeRoomListModel) return false

        return this.room == other.room
    }

    override fun hashCode(): Int {
        // 1.hashCode() is 1, so a null room hashes to 31.
        val result = 1.hashCode()
        return 31 * result + (room?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "HomeRoomListModel(itemType=1, room=$room)"
    }
}
