/*
 * Sets the width of each mic-list item for the GridLayoutManager; the result depends only on
 * position, not on item data.
 */
package com.zallatix.live.ui.chatroom

import androidx.recyclerview.widget.GridLayoutManager

internal class RoomMicSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 前两项各占 5 列，其余每项占 2 列
        return when {
            position < 2 -> 5
            else -> 2
        }
    }
}
