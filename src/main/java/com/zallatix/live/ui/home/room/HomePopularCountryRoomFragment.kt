/*
 * Shows rooms in a two-column grid, optionally filtered by the "country_code" argument, and loads
 * further pages as the user scrolls down. Every load goes through fetchRoomList, which sends a GET
 * request, then replaces or extends roomList and submits a rebuilt item list to the adapter. A
 * view model scoped to the parent fragment carries refresh requests in and refresh results out.
 * For the unfiltered list, it also receives header state built from the first page's banners and
 * rankings. A token counter makes late responses from replaced requests be ignored, and
 * onDestroyView decides whether a running request may outlive the view.
 */
package com.zallatix.live.ui.home.room

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomePopularCountryRoomBinding
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.dto.HomeRoomListResp
import com.zallatix.live.dto.score
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpNoBodyParam
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.home.adapter.HomePopularCountryRoomAdapter
import com.zallatix.live.ui.home.adapter.PopularCountryRoomItem

import java.lang.reflect.ParameterizedType
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.javaTypeOf

class HomePopularCountryRoomFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone reaches it through safe calls.
     */
    private var vb: FragmentHomePopularCountryRoomBinding? = null

    /**
     * Holds every page loaded so far; a first-page load clears it, and the adapter items are
     * always rebuilt from it.
     */
    private val roomList = mutableListOf<HomeRoomBean>()
    /**
     * Null means the unfiltered list; only then is the shared header state written and the request
     * possibly run in the parent's scope.
     */
    private var countryCode: String? = null

    /**
     * Last page that returned rooms; a load-more asks for page + 1, so after page 3 it requests 4,
     * and page only moves to 4 if that answer is non-empty.
     */
    private var page = 1
    private var isLoading = false
    private var isNoMoreData = false
    private var fetchJob: Job? = null
    /**
     * Each fetch increments this and captures the new value; a response whose captured value no
     * longer matches is dropped, so an older request cannot overwrite newer data.
     */
    private var fetchToken = 0
    /**
     * True while a first-page request that also fills the header is in flight, telling
     * onDestroyView to leave it running.
     */
    private var keepsHeaderRequestAlive = false
    private lateinit var sharedViewModel: HomePopularRoomViewModel
    /**
     * Id of the refresh request being served, reported back exactly once by completeActiveRefresh.
     */
    private var activeRefreshId: Long? = null
    private var adapter:  HomePopularCountryRoomAdapter? = null
    /**
     * Highest refresh id already handled, seeded from the last published result so a recreated
     * view does not refetch for a request that was already answered.
     */
    private var lastHandledRefreshId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryCode = arguments?.getString("country_code")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        vb = FragmentHomePopularCountryRoomBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so header and refresh state outlive this fragment's view.
        sharedViewModel =ViewModelProvider(requireParentFragment())[HomePopularRoomViewModel::class.java]
        lastHandledRefreshId = sharedViewModel.refreshResult.value?.id ?: 0L
        val roomAdapter = HomePopularCountryRoomAdapter()
        adapter = roomAdapter

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 is a room card taking one of the two spans; any other type, such as
                // the empty placeholder, spans the full row.
                return if (roomAdapter.getItemViewType(position) == 0) 1 else 2
            }
        }
        vb?.rvList?.apply {
            layoutManager = gridLayoutManager
            adapter = roomAdapter
            addItemDecoration(RoomGridSpaceDecoration(resources.getDimensionPixelSize(R.dimen.sw_4dp),roomAdapter))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) {
                        if (isNoMoreData || isLoading) return
                        val lastVisibleItemPosition =
                            gridLayoutManager.findLastVisibleItemPosition()
                        val itemCount =roomAdapter.itemCount
                        // Loads more once the last visible position is within two of the end; with
                        // 10 items this fires when position 8 becomes visible.
                        if (itemCount > 0 && lastVisibleItemPosition >= itemCount - 2) {
                            fetchRoomList(isLoadMore = true)
                        }
                    }
                }
            })
        }


        roomAdapter.setOnItemClickListener { _, _, position ->
            val room = roomAdapter.getItem(position)?.room ?: return@setOnItemClickListener
            AudioRoomActivity.start(requireContext(), room)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is at least STARTED; ids not above the last
                // handled one are skipped, so re-collecting after a restart does not trigger a
                // second fetch.
                sharedViewModel.refreshRequest.collect { refreshId ->
                    if (refreshId <= lastHandledRefreshId) return@collect
                    lastHandledRefreshId = refreshId
                    activeRefreshId = refreshId
                    isNoMoreData = false
                    fetchRoomList(isLoadMore = false)
                }
            }
        }

        // Every new view starts with a fresh first-page load.
        page = 1
        isNoMoreData = false
        fetchRoomList(isLoadMore = false)
    }

    private fun fetchRoomList(isLoadMore: Boolean) {
        // A load-more yields to any running request, while a first-page load cancels the running
        // job and takes over.
        if (isLoadMore && isLoading) return
        if (!isLoadMore) {
            fetchJob?.cancel()
            isLoading = false
        }
        if (isLoading) return
        isLoading = true

        val currentToken = ++fetchToken
        val requestPage = if (isLoadMore) page + 1 else 1
        // The header is fetched with the list only for an unfiltered first-page load made before
        // any header has been stored.
        val shouldRefreshHeader = !isLoadMore &&
                countryCode == null &&
                !sharedViewModel.headerState.value.hasLoaded
        keepsHeaderRequestAlive = shouldRefreshHeader
        // The header request runs in the parent's scope so it survives this view being destroyed
        val requestScope = if (shouldRefreshHeader) {
            requireParentFragment().lifecycleScope
        } else {
            viewLifecycleOwner.lifecycleScope
        }
        fetchJob = requestScope.launch {
            val request = RxHttpNoBodyParam(NoBodyParam("/api/home/room/list", Method.GET))
                .addQuery("pageNum", requestPage)
            countryCode?.takeIf { it.isNotBlank() }?.let { request.addQuery("countryCode", it) }

            val type = javaTypeOf<HomeRoomListResp>()
            // Unwrap OkResponse<T> so the response parser sees the payload type
            val actualType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val responseParser = ResponseParser<Any>(actualType)
            @Suppress("UNCHECKED_CAST")
            val parser = (if (actualType != type) OkResponseParser(responseParser) else responseParser) as Parser<HomeRoomListResp>

            runCatching {
                request.toAwait(parser).await()
            }.onSuccess { response ->
                if (currentToken != fetchToken) return@onSuccess

                val newList = response.list ?: emptyList()
                if (isLoadMore) {
                    // An empty extra page marks the end without advancing page, so scrolling stops
                    // triggering requests.
                    if (newList.isEmpty()) {
                        isNoMoreData = true
                    } else {
                        page = requestPage
                        roomList.addAll(newList)
                    }
                } else {
                    page = requestPage
                    roomList.clear()
                    roomList.addAll(newList)
                    // An empty first page also marks the end, and the adapter then shows the
                    // placeholder.
                    isNoMoreData = newList.isEmpty()

                    // Each header field falls back to the current value when its list in the
                    // response is empty, so one missing section does not clear what was shown.
                    if (countryCode == null) {
                        val headerStateFlow = sharedViewModel._headerState
                        val currentHeader = headerStateFlow.value
                        headerStateFlow.value =
                            PopularRoomHeaderState(
                                hasLoaded = true,
                                banners = response.banners.orEmpty().ifEmpty { currentHeader.banners },
                                roomRankingRooms = response.roomRankingList.orEmpty().sortedBy { it.rank ?: Int.MAX_VALUE }.mapNotNull { item ->
                                    HomeRoomBean(
                                        item.roomId ?: return@mapNotNull null,
                                        item.roomTitle,
                                        item.roomAvatarUrl,
                                        null,
                                        null,
                                        null,
                                        item.score()?.coerceAtMost(Int.MAX_VALUE.toLong())?.toInt(),
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                }.ifEmpty { currentHeader.roomRankingRooms },
                                wealthRanks = HomePopularRoomViewModel.topThreeByRank(response.wealthRankingList).ifEmpty { currentHeader.wealthRanks },
                                charmRanks = HomePopularRoomViewModel.topThreeByRank(response.anchorRankingList).ifEmpty { currentHeader.charmRanks },
                                gameRanks = HomePopularRoomViewModel.topThreeByRank(response.gameRankingList).ifEmpty { currentHeader.gameRanks }
                            )
                    }
                }

                // Cleared before the items are built, so the placeholder check below depends only
                // on whether the list is empty.
                isLoading = false
                keepsHeaderRequestAlive = false
                val items = roomList.map { room ->
                    PopularCountryRoomItem(0, room)
                }.toMutableList()

                if (items.isEmpty() && !isLoading) {
                    // An empty result shows one type-1 placeholder, which spans both columns.
                    items.add(PopularCountryRoomItem(1, null))
                }
                adapter?.submitList(items)
                completeActiveRefresh(success = true)
            }.onFailure { error ->
                if (currentToken != fetchToken) return@onFailure
                isLoading = false
                keepsHeaderRequestAlive = false
                // The token check runs first; errors that reach this point show a toast unless the
                // request was cancelled.
                if (error !is CancellationException) ToastTools.show(error.message.orEmpty())
                completeActiveRefresh(success = false)
            }
        }
    }

    /**
     * Reports the pending refresh at most once, clearing activeRefreshId before publishing the
     * result to the view model.
     */
    private fun completeActiveRefresh(success: Boolean) {
        val refreshId = activeRefreshId ?: return
        activeRefreshId = null
        sharedViewModel._refreshResult.value = PopularRoomRefreshResult(refreshId, success)
    }

    override fun onDestroyView() {
        // A header request running in the parent's scope is left alone and reports the refresh
        // itself when it finishes; otherwise the refresh is reported as failed and the job is
        // cancelled.
        if (!keepsHeaderRequestAlive) {
            completeActiveRefresh(success = false)
            fetchJob?.cancel()
            fetchJob = null
        }
        vb = null
        adapter=null
        super.onDestroyView()
    }

    private class RoomGridSpaceDecoration(
        private val space: Int,
        private val adapter: HomePopularCountryRoomAdapter
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // Only room cards get spacing; the full-width placeholder gets none.
            if (adapter.getItemViewType(position) != 0) return

            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            // Must match the span count of the grid built in onViewCreated.
            val spanCount = 2
            val spanLookup = layoutManager.spanSizeLookup
            val spanIndex = spanLookup.getSpanIndex(position, spanCount)
            val halfSpace = space / 2

            // Outer edges get the full space and inner edges half, so with 8px each side gets 8
            // and the gap between columns is 4+4. Right-to-left layout mirrors this because span 0
            // then sits on the right.
            if (isRight2Left()) {
                outRect.left = if (spanIndex == 0) halfSpace else space
                outRect.right = if (spanIndex == 1) halfSpace else space
            } else {
                outRect.left = if (spanIndex == 0) space else halfSpace
                outRect.right = if (spanIndex == 1) space else halfSpace
            }
        }
    }
}
