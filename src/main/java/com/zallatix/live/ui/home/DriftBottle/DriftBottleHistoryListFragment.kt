/*
 * Shows the user's drift bottles as a paged list: either the ones they threw or the ones they
 * picked, chosen once from the fragment arguments. Pull-to-refresh and load-more on the refresh
 * layout call the matching fetch method. That method requests a page, merges it into the
 * fragment's items list and passes the whole list to submitList. submitList copies it into the
 * adapter and switches between the list and the empty view. pageNo and isNoMore, shared by both
 * fetch methods, track the last page loaded and whether the end was reached.
 */
package com.zallatix.live.ui.home.DriftBottle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentDriftBottleHistoryListBinding
import com.zallatix.live.dto.MyBottleResp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.views.RankingInRoomOnBind
import kotlinx.coroutines.launch

class DriftBottleHistoryListFragment : Fragment() {

    private var vb: FragmentDriftBottleHistoryListBinding? = null
    private var adapter: DriftBottleHistoryAdapter? = null
    /**
     * True lists thrown bottles and false lists picked ones; it is read once in onViewCreated and
     * fixed for the view's life.
     */
    private var showStatus: Boolean = false

    /**
     * Set when a load-more page comes back empty; only a refresh clears it.
     */
    private var isNoMore = false

    private val items = arrayListOf<MyBottleResp>()

    /**
     * Last page loaded successfully, counted from 1; a failed or empty load-more leaves it
     * unchanged.
     */
    private var pageNo = 1
    private val pageSize = 10

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentDriftBottleHistoryListBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree go; the ?. calls elsewhere then skip view work
        // for responses that arrive after this.
        vb = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to false, which selects the picked list.
        showStatus = arguments?.getBoolean("arg_show_status", false) ?: false
        // The click callback only acts on picked bottles; rows in the thrown list do nothing when
        // tapped.
        adapter = DriftBottleHistoryAdapter(showStatus) { item ->
            if (!showStatus) {
                // A picked bottle opens the same dialog as a fresh pick, where OK replies to its
                // sender in a private chat.
                CustomDialog.show(
                    RankingInRoomOnBind<CustomDialog>(item, this, R.layout.dialog_bottle_receiver, 5)
                ).apply {
                    setMaskColor(requireContext().getColor(R.color.color_black_60))
                    setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                }
            }
        }

        vb?.rvHistory?.layoutManager = LinearLayoutManager(requireContext())
        vb?.rvHistory?.adapter = adapter

        vb?.viewEmpty?.setMessage(getString(R.string.no_data_yet))

        vb?.rslMain?.setOnRefreshListener {
            if (showStatus) {
                fetchMyThrowList(loadMore = false)
            } else {
                fetchMyPickList(loadMore = false)
            }
        }
        vb?.rslMain?.setOnLoadMoreListener {
            // Once the end was reached, no request is sent and the footer shows no more data until
            // a refresh resets the flag.
            if (isNoMore) {
                it.finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            if (showStatus) {
                fetchMyThrowList(loadMore = true)
            } else {
                fetchMyPickList(loadMore = true)
            }
        }

        // Shows the empty view until the first response arrives.
        submitList(emptyList())
        if (showStatus) fetchMyThrowList(loadMore = false) else fetchMyPickList(loadMore = false)
    }

    fun submitList(list: List<MyBottleResp>) {
        adapter?.apply {
            // this.items is the adapter's list, refilled from the given list on each call.
            this.items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
        val isEmpty = list.isEmpty()
        vb?.rvHistory?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        vb?.viewEmpty?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun fetchMyPickList(loadMore: Boolean) {
        // Load-more asks for the page after the last one loaded, e.g. pageNo 2 requests page 3; a
        // refresh always restarts at page 1.
        val targetPage = if (loadMore) pageNo + 1 else 1
        // A refresh re-enables load-more on the layout after an earlier end was reached.
        if (!loadMore) {
            isNoMore = false
            vb?.rslMain?.setNoMoreData(false)
        }
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("/api/driftBottle/my/pick/list")
                    .addQuery("pageNum", targetPage)
                    .addQuery("pageSize", pageSize)
                    .toAwaitResponse<List<MyBottleResp>?>()
                    .await()
            }.onSuccess { list ->
                val newData = list ?: emptyList()
                // A null body counts as an empty page; a refresh replaces the items while
                // load-more appends to them.
                if (loadMore) {
                    items.addAll(newData)
                } else {
                    items.clear()
                    items.addAll(newData)
                }
                if (loadMore) {
                    // An empty page marks the end and pageNo stays put, so with pageNo 2 and an
                    // empty page 3, later load-mores are stopped by isNoMore.
                    if (newData.isEmpty()) {
                        isNoMore = true
                        vb?.rslMain?.finishLoadMoreWithNoMoreData()
                    } else {
                        pageNo = targetPage
                        vb?.rslMain?.finishLoadMore(true)
                    }
                } else {
                    pageNo = targetPage
                    vb?.rslMain?.finishRefresh(true)
                }

                submitList(items)
            }.onFailure {
                // pageNo is untouched on failure, so the next load-more retries the same page.
                if (loadMore) {
                    vb?.rslMain?.finishLoadMore(false)
                } else {
                    vb?.rslMain?.finishRefresh(false)
                }
                // The rows already shown stay; only the indicator reports the failure.
                submitList(items)
            }
        }
    }

    fun fetchMyThrowList(loadMore: Boolean) {
        // Same paging as fetchMyPickList, against the thrown-bottle endpoint, sharing items,
        // pageNo and isNoMore with it.
        val targetPage = if (loadMore) pageNo + 1 else 1
        if (!loadMore) {
            isNoMore = false
            vb?.rslMain?.setNoMoreData(false)
        }
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("/api/driftBottle/my/throw/list")
                    .addQuery("pageNum", targetPage)
                    .addQuery("pageSize", pageSize)
                    .toAwaitResponse<List<MyBottleResp>?>()
                    .await()
            }.onSuccess { list ->
                val newData = list ?: emptyList()
                if (loadMore) {
                    items.addAll(newData)
                } else {
                    items.clear()
                    items.addAll(newData)
                }
                if (loadMore) {
                    if (newData.isEmpty()) {
                        isNoMore = true
                        vb?.rslMain?.finishLoadMoreWithNoMoreData()
                    } else {
                        pageNo = targetPage
                        vb?.rslMain?.finishLoadMore(true)
                    }
                } else {
                    pageNo = targetPage
                    vb?.rslMain?.finishRefresh(true)
                }

                submitList(items)
            }.onFailure {
                // As in fetchMyPickList, a failure leaves pageNo and isNoMore as they were, so the
                // next attempt asks for the same page.
                if (loadMore) {
                    vb?.rslMain?.finishLoadMore(false)
                } else {
                    vb?.rslMain?.finishRefresh(false)
                }
                // The rows already shown stay; only the indicator reports the failure.
                submitList(items)
            }
        }
    }
}
