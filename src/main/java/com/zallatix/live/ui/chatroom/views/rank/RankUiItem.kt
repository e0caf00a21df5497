/*
 * Models the rows of the ranking list: one Top3 header holding up to three users, or one Rank row
 * per user.
 */
package com.zallatix.live.ui.chatroom.views.rank

import com.zallatix.live.dto.RoomRankItem

sealed class RankUiItem {
    abstract val itemType: Int

    data class Top3(val top1: RoomRankItem?, val top2: RoomRankItem?, val top3: RoomRankItem?) : RankUiItem() {
        override val itemType: Int
            get() = 1
    }

    data class Rank(val item: RoomRankItem) : RankUiItem() {
        override val itemType: Int
            get() = 2
    }
}
