/*
 * Fetches the gift menu, passes it to GiftManager, and rebuilds the popup's gift pager and tabs
 * only when the menu version or backpack contents have changed. When an activity context exists, a
 * backpack tab is built from the view's backpack snapshot and appended after the server tabs.
 * Before a rebuild installs a new tab mediator and page callback, the old ones are detached, and
 * the exp preview is refreshed at the end.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.dto.GiftMenuEntity
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.dto.GiftMenuList
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.adapter.GiftMenuPagerAdapter
import com.zallatix.live.ui.chatroom.gift.GiftManager

/**
 * GiftMenuPopupView 拉取礼物菜单与背包数据，并重建礼物分页与标签页的协程体。
 */
internal class GiftMenuFetchCoroutine(
    private val view: GiftMenuPopupView,
) {
    suspend fun run() {
        // Any network or parsing failure ends the run quietly and leaves the current pager and
        // caches untouched.
        val res = try {
            RxHttp.get("/api/roomGift/menuList").toAwaitResponse<GiftMenuList>().await()
        } catch (_: Throwable) {
            return
        }
        GiftManager.setAllGiftList(res)

        val backpackItemsSnap = view.fetchBackpackData()
        // The signature lists giftId:num pairs in snapshot order, so ids 5 and 7 with counts 3 and
        // 1 give "5:3|7:1". Reordering the same items changes it.
        val backpackSig = backpackItemsSnap.joinToString("|") { "${it.giftId}:${it.num}" }

        // 礼物版本与背包内容均未变化且已有适配器时无需重建
        val versionSame = res.version == view.cachedGiftVersion
        val sigSame = backpackSig == view.cachedBackpackSignature
        // Both cached values must match and an adapter must exist, so a run with a null adapter
        // always rebuilds.
        if (versionSame && sigSame && view.giftPagerAdapter != null) {
            return
        }

        // The caches are written before the early returns below, so an empty or context-less
        // result is still remembered.
        view.cachedGiftVersion = res.version
        view.cachedBackpackSignature = backpackSig

        val ctx = view.activityCtx
        val list = if (ctx != null) {
            val base = (res.list ?: emptyList()).toMutableList()
            val backpackDataList = ArrayList<GiftMenuItem>()
            for (item in backpackItemsSnap) {
                // Entries missing an id or a count, or with a count of zero or less, are left out
                // of the backpack tab.
                val id = item.giftId ?: continue
                val num = item.num ?: continue
                if (num <= 0) continue
                val name = item.giftName ?: ""
                val url = item.giftUrl ?: ""
                // Reuses the catalog entry with the same giftId but takes its name and url from
                // the backpack; an unknown id gets a freshly built item.
                val menu = GiftManager.allGiftList.firstOrNull { it.giftId == id }
                    ?.copy(giftName = name, giftUrl = url)
                    ?: GiftMenuItem(false, -1, name, id, url)
                backpackDataList.add(menu.copy(false, countNum = num.toLong(), isSpecialGift = item.isSpecialGift, isCpGift = item.isCpGift))
            }
            // The backpack tab is always last and is added even when it holds no items.
            base.add(
                GiftMenuEntity(
                    -1L,
                    ctx.getString(R.string.backpack),
                    backpackDataList,
                ),
            )
            base
        } else {
            res.list ?: emptyList()
        }

        // Only reachable without a context, because otherwise the backpack tab keeps the list
        // non-empty; the tab bar is hidden and the pager adapter cleared.
        if (list.isEmpty()) {
            view.vb.vTabs.visibility = View.GONE
            view.clearTabMediator()
            view.vb.vpGiftContent.adapter = null
            return
        }

        val c = view.activityCtx ?: return

        view.vb.vTabs.visibility = View.VISIBLE
        view.clearTabMediator()

        val onItemClick = GiftMenuPopupViewLambda1(view, 1)
        val pagerAdapter = GiftMenuPagerAdapter(c, list) {
            onItemClick.invoke()
        }
        view.giftPagerAdapter = pagerAdapter
        view.vb.vpGiftContent.adapter = pagerAdapter
        view.vb.vpGiftContent.setCurrentItem(0, false)
        // Keeps every page alive, so four tabs give a limit of four; the floor of one matters
        // because ViewPager2 rejects zero.
        view.vb.vpGiftContent.offscreenPageLimit = list.size.coerceAtLeast(1)
        view.currentTabIndex = view.vb.vpGiftContent.currentItem
        // The previous callback is unregistered first so that page changes are not handled twice
        // after a rebuild.
        view.pageChangeCallback?.let { view.vb.vpGiftContent.unregisterOnPageChangeCallback(it) }
        val pageCb = PageChangeCallback(view)
        view.pageChangeCallback = pageCb
        view.vb.vpGiftContent.registerOnPageChangeCallback(pageCb)

        val tabNames = list.map { it.tabName }

        val ctx2 = view.activityCtx
        if (ctx2 != null) {
            view.vb.vTabs.tabMode = TabLayout.MODE_SCROLLABLE
            view.vb.vTabs.tabGravity = TabLayout.GRAVITY_START

            view.clearTabMediator()
            val tabTextViews = ArrayList<TextView?>()
            view.tabLayoutMediator = TabLayoutMediator(view.vb.vTabs, view.vb.vpGiftContent) { tab, position ->
                val tv = TextView(ctx2).apply {
                    text = tabNames.getOrElse(position) { "" }
                    val padH = (16 * ctx2.resources.displayMetrics.density).toInt()
                    val padV = (8 * ctx2.resources.displayMetrics.density).toInt()
                    setPadding(padH, padV, padH, padV)
                }
                tv.text = tabNames.getOrElse(position) { "" }
                tab.customView = tv
                if (tabTextViews.size > position) tabTextViews[position] = tv else tabTextViews.add(tv)
            }.apply { attach() }
            // Styles the initially selected tab now, because the listener added next only reacts
            // to later changes.
            GiftMenuPopupView.applyTabSelection(tabTextViews, ctx2, view.vb.vTabs.selectedTabPosition)
            val tabListener = TabSelectionListener(tabTextViews, ctx2, view)
            view.vb.vTabs.addOnTabSelectedListener(tabListener)
            view.tabSelectedListener = tabListener
        }

        view.updateExpPreview()
    }
}
