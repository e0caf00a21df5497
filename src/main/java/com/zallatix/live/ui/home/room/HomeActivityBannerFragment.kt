/*
 * Shows a paged list of activity banners that loads from the banner list endpoint with fixed type
 * 13 and 20 items per page, and supports pull-to-refresh and load-more. Refresh and the base-class
 * fetchData both reset paging and request page 1, while load-more requests the next page; both
 * paths go through fetchBannerList. Successful pages are collected in banners and copied into the
 * adapter by rebuildDisplayItems. fetchToken and isLoading make sure that only the newest request
 * can change state.
 */
package com.zallatix.live.ui.home.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeActivityBannerBinding
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BannerBean
import com.zallatix.live.dto.BannerPageResp
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.ui.home.adapter.HomeActivityBannerAdapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * 展示 /api/banner/list?type=13 返回的活动 Banner 列表。
 */
class HomeActivityBannerFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView, and every view access uses safe calls, so a result that arrives
     * after the view is gone changes no UI.
     */
    private var vb: FragmentHomeActivityBannerBinding? = null
    private var adapter: HomeActivityBannerAdapter? = null

    /**
     * Holds every page loaded so far; the adapter only ever gets a copy of it.
     */
    private val banners = ArrayList<BannerBean>()
    private var page = 1
    private var total = 0
    private var isLoading = false
    private var isNoMoreData = false
    private var hasLoadedOnce = false
    private var fetchJob: Job? = null
    /**
     * Each request takes a new value, and its callbacks return early unless it is still the latest
     * one.
     */
    private var fetchToken = 0

    override fun initViews() {
        adapter = HomeActivityBannerAdapter()
        vb?.rvList?.layoutManager = LinearLayoutManager(requireContext())
        vb?.rvList?.adapter = adapter
        vb?.rslMain?.setOnRefreshListener {
            // Cancelling and clearing isLoading lets the refresh go past the guard in
            // fetchBannerList; the cancelled job's callbacks then fail the token check.
            fetchJob?.cancel()
            isLoading = false
            isNoMoreData = false
            page = 1
            total = 0
            fetchBannerList(append = false)
        }
        vb?.rslMain?.setOnLoadMoreListener {
            // Once the end is reached, load-more finishes at once without a request.
            if (isNoMoreData) {
                it.setEnableLoadMore(false)
                it.finishLoadMore(true)
                return@setOnLoadMoreListener
            }
            fetchBannerList(append = true)
        }
        rebuildDisplayItems()
    }

    override fun fetchData() {
        fetchJob?.cancel()
        isLoading = false
        isNoMoreData = false
        page = 1
        total = 0
        fetchBannerList(append = false)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchBannerList(append: Boolean) {
        // A load-more that comes in while a request is running is dropped.
        if (isLoading) return
        isLoading = true
        val token = ++fetchToken
        // With page 2 loaded, load-more requests page 3, and a refresh always requests page 1.
        val targetPage = if (append) page + 1 else 1

        fetchJob = lifecycleScope.launch {
            runCatching {
                val request = RxHttp.get("/api/banner/list")
                    .addQuery("type", 13)
                    .addQuery("pageNum", targetPage)
                    .addQuery("pageSize", 20)
                // Unwrap OkResponse<T> so the body is parsed as T and wrapped afterwards
                val type: Type = typeOf<BannerPageResp>().javaType
                // BannerPageResp takes no type arguments, so its Java type is a plain class;
                // actualType equals type and the plain ResponseParser is used.
                val actualType = (type as? ParameterizedType)
                    ?.takeIf { it.rawType == OkResponse::class.java }
                    ?.actualTypeArguments?.get(0) ?: type
                val parser = ResponseParser<Any>(actualType)
                @Suppress("UNCHECKED_CAST")
                val actualParser =
                    (if (actualType == type) parser else OkResponseParser(parser)) as Parser<BannerPageResp>
                request.toAwait(actualParser).await()
            }.onSuccess { resp ->
                if (token != fetchToken) return@onSuccess

                val newItems = resp.list.orEmpty()
                hasLoadedOnce = true
                // A response without total keeps the previous count.
                total = resp.total ?: total
                if (append) {
                    page = targetPage
                    banners.addAll(newItems)
                } else {
                    page = resp.pageNum ?: targetPage
                    banners.clear()
                    banners.addAll(newItems)
                    vb?.rslMain?.setEnableLoadMore(true)
                    vb?.rslMain?.setNoMoreData(false)
                    vb?.rslMain?.finishRefresh(true)
                }
                // With total 45, pages of 20 give 20, 40 and then 45 items, so the third page
                // stops paging; an empty page also stops it, which is the only stop when total is
                // 0.
                isNoMoreData = newItems.isEmpty() || (total > 0 && banners.size >= total)
                if (isNoMoreData) vb?.rslMain?.setEnableLoadMore(false)
                if (append) {
                    vb?.rslMain?.finishLoadMore(true)
                }
                isLoading = false
                rebuildDisplayItems()
            }.onFailure { error ->
                if (token != fetchToken) return@onFailure

                isLoading = false
                // Cancellation from refresh or view teardown shows no toast.
                if (error !is CancellationException) {
                    ToastTools.show(error.message.toString())
                }
                if (append) {
                    vb?.rslMain?.finishLoadMore(false)
                } else {
                    // A failed first load still counts as loaded, so the empty state can show.
                    hasLoadedOnce = true
                    vb?.rslMain?.finishRefresh(0, false, null)
                    rebuildDisplayItems()
                }
            }
        }
    }

    private fun rebuildDisplayItems() {
        val currentAdapter = adapter ?: return
        // The empty state only shows after a response or failure, so the list stays blank before
        // the first load ends.
        val showEmpty = hasLoadedOnce && banners.isEmpty()

        currentAdapter.items.run {
            clear()
            addAll(banners)
        }
        currentAdapter.showEmpty = showEmpty
        currentAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentHomeActivityBannerBinding.inflate(inflater, container, false)
        return vb!!.root
    }

    override fun onDestroyView() {
        // Stops the request before the binding and adapter are dropped.
        fetchJob?.cancel()
        vb = null
        adapter = null
        super.onDestroyView()
    }
}
