/*
 * Click handler for the two tab labels that moves the popup's pager to the chosen page and
 * restyles the tabs.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import com.zallatix.live.ui.chatroom.views.AudioRoomEmotionPopupView.EmotionTab

/** Switches to the official tab when [tabIndex] is 0, otherwise to the room tab. */
class TabClickListener(
    private val owner: AudioRoomEmotionPopupView,
    private val tabIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (tabIndex == 0) {
            // Clicking the tab that is already selected does nothing; otherwise currentTab is set
            // before updateTabViews so that the new tab is styled as selected.
            if (owner.currentTab != EmotionTab.OFFICIAL) {
                owner.currentTab = EmotionTab.OFFICIAL
                owner.binding?.vpEmotion?.setCurrentItem(0, true)
                owner.updateTabViews()
            }
        } else {
            if (owner.currentTab != EmotionTab.ROOM) {
                owner.currentTab = EmotionTab.ROOM
                owner.binding?.vpEmotion?.setCurrentItem(1, true)
                owner.updateTabViews()
            }
        }
    }
}
