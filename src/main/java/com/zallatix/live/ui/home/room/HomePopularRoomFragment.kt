/*
 * Shows the popular-rooms home tab, made of a vertical header list fed by the view model's header
 * state, a horizontal country filter strip, and a pager whose page list is set to the same country
 * items as the strip. buildCountryItems turns AppConfigManager.countryList into filter items with
 * a Hot entry appended last. syncCountriesFromConfig pushes that list into both the strip and the
 * pager, so a strip index is also a pager page index. Pull-to-refresh stores the id returned by
 * viewModel.refresh, and only a refreshResult carrying that id finishes the spinner. The binding
 * and adapters are created in initViews and released in onDestroyView.
 */
package com.zallatix.live.ui.home.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomePopularRoomBinding
import com.zallatix.live.dto.CountryRegionResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.ui.home.adapter.CountryFilterItem
import com.zallatix.live.ui.home.adapter.HomePopularCountryFilterAdapter
import com.zallatix.live.ui.home.adapter.HomePopularHeaderAdapter
import com.zallatix.live.ui.home.adapter.PopularRoomItem
import com.zallatix.live.ui.vip.SvipPagerAdapter
import kotlinx.coroutines.launch

class HomePopularRoomFragment : BaseFragment() {

    /**
     * Binding set in onCreateView and cleared in onDestroyView; later uses go through null checks
     * so late callbacks do nothing.
     */
    private var vb: FragmentHomePopularRoomBinding? = null
    private var headerAdapter: HomePopularHeaderAdapter? = null
    private var countryAdapter: HomePopularCountryFilterAdapter? = null
    /** null represents the Hot tab. */
    private var selectedCountryCode: String? = null
    /**
     * Last list pushed to the strip, used by the click handler to turn a strip index back into a
     * country code.
     */
    private var countryItems: List<CountryFilterItem> = emptyList()
    /**
     * Stays false until a header state reports hasLoaded; while false, a refresh asks the view
     * model to reset to the first tab.
     */
    private var hasRenderedCountryFilter = false
    private val viewModel: HomePopularRoomViewModel by viewModels()
    /**
     * Id of the refresh whose spinner is still showing, or null when none is pending.
     */
    private var pendingRefreshId: Long? = null
    private var pagerAdapter: SvipPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentHomePopularRoomBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun initViews() {
        val binding = vb ?: return
        headerAdapter = HomePopularHeaderAdapter()
        binding.rvHeader.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHeader.adapter = headerAdapter
        binding.rvHeader.isNestedScrollingEnabled = false

        // getOrNull turns an out-of-range index into a null code, the same value used for Hot; the
        // pager jumps without animation to keep page and strip aligned.
        countryAdapter = HomePopularCountryFilterAdapter { index ->
            selectedCountryCode = countryItems.getOrNull(index)?.code
            countryAdapter?.selectedIndex = index
            countryAdapter?.notifyDataSetChanged()
            binding.vpRoomList.setCurrentItem(index, false)
        }
        binding.rvCountry.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvCountry.adapter = countryAdapter
        // Keep horizontal swipes on the country list from being intercepted by parent views
        binding.rvCountry.addOnItemTouchListener(object : androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener() {
            private val slop = android.view.ViewConfiguration.get(binding.rvCountry.context).scaledTouchSlop
            private var downX = 0f
            private var downY = 0f
            // Null until the gesture passes the touch slop, then fixed for the rest of the
            // gesture.
            private var shouldDisallow: Boolean? = null

            override fun onInterceptTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: android.view.MotionEvent): Boolean {
                when (e.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        downX = e.x
                        downY = e.y
                        shouldDisallow = null
                        // Claims the gesture on down so the parent cannot take it before the
                        // direction is known.
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        if (shouldDisallow == null) {
                            val dx = kotlin.math.abs(e.x - downX)
                            val dy = kotlin.math.abs(e.y - downY)
                            if (dx > slop || dy > slop) {
                                // With a slop of 16, dx 30 and dy 10 makes this true and keeps the
                                // parent out; when dy is larger, the parent gets the gesture back
                                // for vertical scrolling.
                                shouldDisallow = dx > dy
                                rv.parent?.requestDisallowInterceptTouchEvent(shouldDisallow == true)
                            }
                        }
                    }
                    android.view.MotionEvent.ACTION_UP,
                    android.view.MotionEvent.ACTION_CANCEL -> {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                        shouldDisallow = null
                    }
                }
                // Returning false leaves the events to the RecyclerView itself; the listener only
                // changes whether the parent may intercept.
                return false
            }
        })

        pagerAdapter = SvipPagerAdapter(this).apply { vipList = emptyList<CountryFilterItem>() }
        binding.vpRoomList.adapter = pagerAdapter
        binding.vpRoomList.offscreenPageLimit = 1
        // Swiping is off, so pages change only through the strip's click handler and sync.
        binding.vpRoomList.isUserInputEnabled = false
        binding.rvCountry.visibility = View.GONE

        // Start with a single page so the pager isn't empty
        pagerAdapter?.let { adapter ->
            val initialPages = listOf(buildCountryItems().first())
            if (adapter.vipList != initialPages) {
                adapter.vipList = initialPages.toList()
                adapter.notifyDataSetChanged()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED and restart on each
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.headerState.collect { state ->
                        // Banner row, top rooms row, then the three rank cards.
                        headerAdapter?.submitList(
                            listOf(
                                PopularRoomItem(0, banners = state.banners),
                                PopularRoomItem(1, topRooms = state.roomRankingRooms),
                                PopularRoomItem(
                                    5,
                                    wealthRanks = state.wealthRanks,
                                    charmRanks = state.charmRanks,
                                    gameRanks = state.gameRanks
                                )
                            )
                        )
                        if (state.hasLoaded) hasRenderedCountryFilter = true
                    }
                }
                launch {
                    viewModel.refreshResult.collect { result ->
                        if (result == null || result.id != pendingRefreshId) return@collect
                        pendingRefreshId = null
                        vb?.rslMain?.finishRefresh(result.success)
                    }
                }
            }
        }
    }

    override fun fetchData() = syncCountriesFromConfig()

    override fun initActions() {
        vb?.rslMain?.setOnRefreshListener {
            val binding = vb ?: return@setOnRefreshListener
            // A still-pending refresh has its spinner finished as failed before its id is
            // replaced, so its late result is then ignored.
            pendingRefreshId?.let { binding.rslMain.finishRefresh(false) }
            pendingRefreshId = viewModel.refresh(resetToFirstTab = !hasRenderedCountryFilter)
        }
    }

    /**
     * Keeps entries with non-blank codes, removes repeated codes, and falls back to the code when
     * the name is null. For example, codes "US", "", "US", "BR" give US, BR, Hot.
     */
    fun buildCountryItems(): List<CountryFilterItem> {
        val hotItem = CountryFilterItem(code = null, name = getString(R.string.home_room_hot), icon = null)
        return AppConfigManager.countryList.orEmpty()
            .filterIsInstance<CountryRegionResp>()
            .asSequence()
            .mapNotNull { info ->
                info.code?.takeIf { it.isNotBlank() }?.let {
                    CountryFilterItem(code = it, name = info.name ?: it, icon = info.icon)
                }
            }
            .distinctBy { it.code }
            .toList()
            .plus(hotItem)
    }

    fun syncCountriesFromConfig() {
        val newItems = buildCountryItems()

        // Drop the selection if that country is no longer listed
        selectedCountryCode = selectedCountryCode?.takeIf { code -> newItems.any { it.code == code } }

        countryItems = newItems
        pagerAdapter?.let { adapter ->
            val newVipList = newItems  // each country item is its own page
            // List equality skips the pager reset when the config has not changed.
            if (adapter.vipList != newVipList) {
                adapter.vipList = newVipList.toList()
                adapter.notifyDataSetChanged()
            }
        }
        // Only Hot has a null code, so with no selection the index points at Hot. With three
        // countries and no selection, idx is 3.
        val idx = newItems.indexOfFirst { it.code == selectedCountryCode }.takeIf { it >= 0 } ?: 0
        countryAdapter?.let {
            it.items.clear()
            it.items.addAll(newItems)
            it.selectedIndex = idx
            it.notifyDataSetChanged()
        }
        vb?.vpRoomList?.setCurrentItem(idx, false)
        // With only the Hot entry there is nothing to choose, so the strip stays hidden.
        vb?.rvCountry?.visibility = if (newItems.size > 1) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        vb?.rvHeader?.let { recyclerView ->
            if (headerAdapter == null) return@let
            // Only children currently attached to the RecyclerView are visited, so off-screen
            // top-room rows are not restarted here.
            for (index in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(index)
                val holder = child?.let { recyclerView.getChildViewHolder(it) }
                if (holder is HomePopularHeaderAdapter.TopRoomVH) {
                    HomePopularHeaderAdapter.restartTopRoomRankFrames(holder)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The result collector stops with the view, so a pending spinner is finished here instead.
        if (pendingRefreshId != null) {
            vb?.rslMain?.finishRefresh(false)
        }
        pendingRefreshId = null
        // Detaching the pager adapter comes before its reference is dropped.
        vb?.vpRoomList?.adapter = null
        pagerAdapter = null
        countryAdapter = null
        headerAdapter = null
        // Cleared so that the first refresh after the view is recreated again asks for the first
        // tab.
        hasRenderedCountryFilter = false
        vb = null
        super.onDestroyView()
    }
}
