package com.zallatix.live.ui.home.room

import androidx.lifecycle.ViewModel
import com.zallatix.live.dto.RKDataItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 首页热门房间的头部状态，以及刷新请求与刷新结果的状态流。
 */
class HomePopularRoomViewModel : ViewModel() {

    // The header has a valid empty state before any data arrives; hasLoaded tells it apart from an
    // empty result.
    val _headerState = MutableStateFlow(
        PopularRoomHeaderState(false, emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    )
    val headerState: StateFlow<PopularRoomHeaderState> = _headerState.asStateFlow()

    /** Id of the latest refresh request; 0 means none has been issued yet. */
    val _refreshRequest = MutableStateFlow(0L)
    val refreshRequest: StateFlow<Long> = _refreshRequest.asStateFlow()

    /** The result reported for a refresh id; null until the first one is reported. */
    val _refreshResult = MutableStateFlow<PopularRoomRefreshResult?>(null)
    val refreshResult: StateFlow<PopularRoomRefreshResult?> = _refreshResult.asStateFlow()
    var nextRefreshId = 0L

    /**
     * Asks the country lists to reload and returns the request id their result reports back.
     * With [resetToFirstTab] the header counts as not loaded again, so the first (Hot) list reloads
     * it too.
     */
    fun refresh(resetToFirstTab: Boolean): Long {
        val id = ++nextRefreshId
        if (resetToFirstTab) {
            _headerState.value = _headerState.value.copy(hasLoaded = false)
        }
        _refreshRequest.value = id
        return id
    }

    companion object {
        /**
         * 排序后取前 3 项；null 按空列表处理。
         */
        fun topThreeByRank(list: List<RKDataItem>?): List<RKDataItem> {
            // Sorting builds a new list, so the caller's list is never reordered; with fewer than
            // three items all are returned, e.g. 2 in gives 2 out. A missing rank sorts last.
            return list.orEmpty().sortedBy { it.rank ?: Int.MAX_VALUE }.take(3)
        }
    }
}
