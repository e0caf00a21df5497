/*
 * Keeps the popup's currentTab in step with swipes: positions 0 and 1 map to the enum entries, any
 * other position falls back to OFFICIAL, and then the tab labels are restyled.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.viewpager2.widget.ViewPager2
import com.zallatix.live.ui.chatroom.views.AudioRoomEmotionPopupView.EmotionTab

class EmotionPageChangeCallback(private val owner: AudioRoomEmotionPopupView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.currentTab = EmotionTab.entries.getOrElse(position) { EmotionTab.OFFICIAL }
        owner.updateTabViews()
    }
}
