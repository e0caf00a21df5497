/*
 * Keeps the popup's currentTabIndex in step with the pager's selected page, then refreshes the exp
 * preview for that page.
 */
package com.zallatix.live.ui.chatroom.views

import androidx.viewpager2.widget.ViewPager2

/** 礼物分页切换回调：记录当前页并刷新经验预览。 */
internal class PageChangeCallback(
    private val view: GiftMenuPopupView,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        view.currentTabIndex = position
        view.updateExpPreview()
    }
}
