/*
 * Page-change callback bound to a ranking popup; selecting a page runs no code.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.viewpager2.widget.ViewPager2

class RankingInRoomPageChangeCallback(val popup: RankingInRoomPopupView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
