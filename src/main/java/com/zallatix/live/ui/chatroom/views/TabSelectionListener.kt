/*
 * Restyles the shared tab text views whenever the tab selection changes, each time passing a
 * single selected position to applyTabSelection; reselecting a tab does nothing.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context

import com.google.android.material.tabs.TabLayout

/**
 * 礼物标签选中监听：选中或取消选中时按当前选中位置调用 applyTabSelection。
 */
internal class TabSelectionListener(
    private val tabTextViews: ArrayList<*>,
    private val ctx: Context,
    private val view: GiftMenuPopupView,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        GiftMenuPopupView.applyTabSelection(tabTextViews, ctx, tab.position)
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Uses the layout's current selectedTabPosition rather than the unselected tab's own
        // position, so the styling follows what the layout reports as selected.
        GiftMenuPopupView.applyTabSelection(tabTextViews, ctx, view.vb.vTabs.selectedTabPosition)
    }
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
