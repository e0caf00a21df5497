/*
 * Shows a paged two-column grid of rooms loaded from "/api/home/my/relativeRoom" for the list type
 * given in the arguments, and opens a room's audio activity when an item is tapped. The loaded
 * items, current page and end-of-data flag live in the fragment, not the view binding, so they
 * outlive a destroyed view. When a view is created, onViewCreated either starts a refresh or
 * resubmits the kept items. refreshList resets paging and asks for page 1, load-more asks for page
 * + 1, and both go through fetchRoomList, which updates the items, the empty view and the
 * load-more footer.
 */
package com.zallatix.live.ui.home.room

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeMyRoomListBinding
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.dto.HomeRoomListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.HomeRoomListModel
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.home.adapter.HomeRoomAdapter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser

class HomeMyRoomListFragment : Fragment() {

    /**
     * Set to null in onDestroyView, so accesses go through ?. and a request that finishes after
     * the view is gone leaves the UI alone.
     */
    private var vb: FragmentHomeMyRoomListBinding? = null

    private var mAdapter: HomeRoomAdapter? = null
    /**
     * Holds every page loaded so far; a fresh copy is submitted to the adapter after each change.
     */
    private val roomItems = ArrayList<HomeRoomListModel>()
    /**
     * Last page that loaded successfully; it only moves forward on success, so a failed load-more
     * asks for the same next page again.
     */
    private var page = 1

    private var listType = 1
    private var isNoMoreData = false
    private var pendingRefresh = false
    /**
     * Set whenever a load is launched; together with pendingRefresh it decides whether
     * onViewCreated loads or only redisplays.
     */
    var hasRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to type 1 when no arguments or no such key were given.
        listType = arguments?.getInt(ARG_LIST_TYPE, 1) ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentHomeMyRoomListBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vb = null
        mAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = HomeRoomAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Items of view type 2 span both columns, and every other type takes one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mAdapter?.getItemViewType(position)) {
                    2 -> 2
                    else -> 1
                }
            }
        }

        vb?.rvList?.adapter = mAdapter
        vb?.rvList?.layoutManager = layoutManager
        val spaceSize = requireContext().resources.getDimensionPixelSize(R.dimen.sw_4dp)
        // The decoration gets the same adapter so it can check view types; it splits spaceSize
        // into halves between neighbouring cells.
        vb?.rvList?.addItemDecoration(RoomGridSpaceDecoration(spaceSize, mAdapter))

        // Pull-to-refresh is off, so new first-page loads only happen when refreshList is called.
        vb?.rslMain?.setEnableRefresh(false)
        vb?.rslMain?.setOnLoadMoreListener {
            // After an empty page has been seen, load-more ends at once without a request.
            if (isNoMoreData) { it.finishLoadMoreWithNoMoreData() }
            else {
                hasRequested = true
                // Example: with page 3 this asks for page 4, and page becomes 4 only if that
                // response has items.
                val nextPage = page + 1
                lifecycleScope.launch { fetchRoomList(targetPage = nextPage, loadMore = true) }
            }
        }

        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as HomeRoomListModel?
            val room = item?.room ?: return@setOnItemClickListener
            AudioRoomActivity.start(requireActivity(), room.roomId.toString())
        }

        // Loads on the first view creation or a deferred refresh. A recreated view after an
        // earlier request does not request again and shows the retained items.
        if (pendingRefresh || !hasRequested) {
            // If AuthManager.isRefreshed is false, refreshList returns without loading and
            // hasRequested stays false, so the next view creation tries again.
            pendingRefresh = false
            refreshList()
        } else {
            vb?.emptyView?.visibility = if (roomItems.isEmpty()) View.VISIBLE else View.GONE
            mAdapter?.submitList(roomItems.toList())
        }
    }

    /**
     * Safe to call before the view exists: it only sets pendingRefresh, and onViewCreated runs it
     * later.
     */
    fun refreshList() {
        if (!AuthManager.isRefreshed) return
        if (vb == null || mAdapter == null) {
            pendingRefresh = true
            return
        }
        isNoMoreData = false
        page = 1
        // Clears the footer's end state left by an earlier finishLoadMoreWithNoMoreData.
        vb!!.rslMain.setNoMoreData(false)
        hasRequested = true
        lifecycleScope.launch { fetchRoomList(targetPage = 1, loadMore = false) }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchRoomList(targetPage: Int, loadMore: Boolean) {
        val request = RxHttp.get("/api/home/my/relativeRoom")
            .addQuery("listType", listType)
            .addQuery("pageNum", targetPage)
        // Unless the requested type is a parameterized OkResponse, actualType equals type and the
        // plain ResponseParser is used without the OkResponseParser wrapper.
        val type = typeOf<HomeRoomListResp>().javaType
        // An OkResponse<T> result is parsed as T and wrapped afterwards
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: type
        val parser = ResponseParser<Any>(actualType)
        val actualParser = if (actualType != type) OkResponseParser(parser) else parser
        val call = request.toAwait(actualParser)
        // Any exception thrown by the awaited call, including parsing errors, goes to onFailure.
        runCatching { call.await() }
            .onSuccess { result ->
                val resp = result as HomeRoomListResp
                // A missing list counts as an empty page.
                val newItems = resp.list.orEmpty().map { HomeRoomListModel(it) }
                if (loadMore) {
                    // An empty load-more page marks the end and leaves page and items unchanged.
                    if (newItems.isEmpty()) {
                        isNoMoreData = true
                        vb?.rslMain?.finishLoadMoreWithNoMoreData()
                    } else {
                        page = targetPage
                        roomItems.addAll(newItems)
                        vb?.rslMain?.finishLoadMore(true)
                    }
                } else {
                    page = targetPage
                    roomItems.clear()
                    roomItems.addAll(newItems)
                    // An empty first page also stops later load-more attempts.
                    if (newItems.isEmpty()) isNoMoreData = true
                }
                // The empty view depends on all items held, not only on this page.
                vb?.emptyView?.visibility = if (roomItems.isEmpty()) View.VISIBLE else View.GONE
                mAdapter?.submitList(roomItems.toList())
            }
            .onFailure { throwable ->
                ToastTools.show(throwable.message.toString())
                // Items and page stay as they were, so a failed refresh keeps showing the old
                // list.
                if (loadMore) vb?.rslMain?.finishLoadMore(false)
            }
    }

    companion object {
        private const val ARG_LIST_TYPE = "list_type"
    }

    class RoomGridSpaceDecoration(
        private val space: Int,
        private val adapter: HomeRoomAdapter?
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // Only view type 1 cells get offsets, so full-width type 2 rows keep their edges.
            if (adapter?.getItemViewType(position) != 1) return
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            if (spanCount <= 1) return
            val lookup = layoutManager.spanSizeLookup
            val spanIndex = lookup.getSpanIndex(position, spanCount)
            // Example with 2 columns and space 8: halfSpace is 4; left to right, column 0 gets
            // right 4 and column 1 gets left 4, which gives an 8 gap between them and flush outer
            // edges. Right to left reverses these sides.
            val halfSpace = space / 2
            if (isRight2Left()) {
                outRect.left = if (spanIndex == 0) halfSpace else 0
                outRect.right = if (spanIndex == spanCount - 1) halfSpace else 0
            } else {
                outRect.left = if (spanIndex == 0) 0 else halfSpace
                outRect.right = if (spanIndex == spanCount - 1) 0 else halfSpace
            }
        }
    }
}
