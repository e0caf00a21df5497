/*
 * Scroll listener that asks HomeChatFragment for more conversations once a downward scroll reaches
 * the last adapter item. It uses the fragment's isLoadingMore flag to avoid starting a second
 * load, then runs loadMoreConversations in the fragment's lifecycleScope.
 */
package com.zallatix.live.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallatix.live.manager.AuthManager

import kotlinx.coroutines.launch

class LoadMoreScrollListener(

    private val fragment: HomeChatFragment

) : RecyclerView.OnScrollListener() {

    override fun onScrolled(

        rv: RecyclerView, dx: Int, dy: Int

    ) {

        // Upward scrolls and layout-only callbacks never trigger loading.
        if (dy <= 0) return

        if (fragment.isLoadingMore) return

        val layoutManager =

            rv.layoutManager as? LinearLayoutManager

                ?: return

        val lastVisibleItem =

            layoutManager.findLastVisibleItemPosition()

        val totalCount =

            layoutManager.itemCount

        // Without this guard an empty list would pass the check below, because -1 >= 0 - 1.
        if (totalCount == 0) return

        // With 20 items, loading starts only once position 19 is visible.
        if (lastVisibleItem >= totalCount - 1) {

            // When not refreshed, the flag stays false, so a later scroll can retry.
            if (AuthManager.isRefreshed) {

                // Set before launching so scroll events during the load return early; this
                // listener never clears it.
                fragment.isLoadingMore = true

                fragment.lifecycleScope.launch {

                    fragment.loadMoreConversations()

                }

            }

        }

    }

}
