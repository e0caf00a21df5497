/*
 * Shows one category of the user's owned store items in a three-column paged grid and lets the
 * user wear or take off an item. initParams reads the category from the arguments. fetchData
 * resets paging and loads page 1, and scrolling near the end loads later pages through the same
 * fetchCategoryList path; both paths end in submitPage. The four use methods send a wear request
 * and, on success, clear the first other worn item in the adapter and flip the tapped row's worn
 * flag. The scroll listener and the fetch coroutines share isLoading, isNoMoreData and page, and
 * the hosting activity is told about selection changes and asked to play car animations when it
 * implements the host interfaces.
 */
package com.zallatix.live.ui.items

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentBackpackCategoryBinding
import com.zallatix.live.common.enum_.StoreProductCategory
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.StoreAvatarFrameBean
import com.zallatix.live.dto.StoreCarBean
import com.zallatix.live.dto.StoreChatBubbleBean
import com.zallatix.live.dto.StoreEntranceFloatBean
import com.zallatix.live.model.StoreProductModel
import com.zallatix.live.net.http.getMsg
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BackpackCategoryFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so later code reaches the views only
     * through vb? or returns early when it is null.
     */
    private var vb: FragmentBackpackCategoryBinding? = null
    /**
     * Kept when the arguments carry no category string.
     */
    private var category: StoreProductCategory = StoreProductCategory.AVATAR_FRAME
    /**
     * Lives on the fragment rather than the view, so initViews reuses it after a view rebuild and
     * the loaded items stay in the grid.
     */
    var mAdapter: BackpackProductAdapter? = null
    /**
     * Set before a page request starts and cleared when its coroutine ends, so scroll events
     * cannot start a second request for the same page.
     */
    private var isLoading = false
    /**
     * Set when a page returns fewer than 18 items and cleared again only by fetchData; while it is
     * set, scrolling requests nothing.
     */
    private var isNoMoreData = false
    /**
     * Last page loaded successfully, counted from 1; it changes only in submitPage, so a failed
     * load-more keeps the old value and scrolling retries the same page.
     */
    private var page = 1

    /**
     * Both hosts come from the activity in initViews and stay null when the activity does not
     * implement them, so calls through them are then skipped.
     */
    var selectionHost: SelectionHost? = null
    var carAnimationHost: CarAnimationHost? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentBackpackCategoryBinding.inflate(inflater, container, false).also {
        vb = it
    }.root

    override fun initParams() {
        // Only a missing argument falls back to AVATAR_FRAME; valueOf throws
        // IllegalArgumentException for a string that names no enum constant.
        category = arguments?.getString("arg_category")
            ?.let(StoreProductCategory::valueOf)
            ?: StoreProductCategory.AVATAR_FRAME
    }

    override fun initViews() {
        // A local non-null copy, so the rest of the method does not need vb? at every use.
        val vb = this.vb ?: return

        selectionHost = activity as? SelectionHost
        carAnimationHost = activity as? CarAnimationHost

        vb.llEmpty.setMessageColor(Color.WHITE)

        if (mAdapter == null) {
            mAdapter = BackpackProductAdapter(requireContext())
        }

        // Assigned again on each initViews call, so the callback always reaches the host that was
        // looked up last.
        mAdapter?.onSelectionChanged = {
            selectionHost?.updatePrimaryButtonState()
        }

        vb.rvCategoryProducts.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls count, and nothing is requested while a load is
                    // running or after the last page has arrived.
                    if (dy <= 0 || isLoading || isNoMoreData) {
                        return
                    }

                    val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                    // Example: with 36 items, a load starts once position 33 or higher is visible,
                    // which is the last three positions and so the last full row of three columns.
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = mAdapter?.itemCount ?: return
                    // Load the next page once the last row comes into view
                    if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 3) {
                        fetchCategoryList(loadMore = true)
                    }
                }
            })
        }
    }

    override fun initActions() {
        // Only rows that hold a car react to the play icon; rows from other categories have no
        // carBean and do nothing.
        mAdapter?.addOnItemChildClickListener(R.id.ivPlay) { _, _, position ->
            val item = mAdapter?.getItem(position) ?: return@addOnItemChildClickListener
            val carBean = item.carBean ?: return@addOnItemChildClickListener
            carAnimationHost?.playCarSvga(carBean.animationSVGAUrl)
        }
    }

    override fun fetchData() {
        // Resetting here lets a refresh start again from page 1 and allows paging again after the
        // last page. If a request is already running, fetchCategoryList returns without loading,
        // but the reset stays in place.
        page = 1
        isNoMoreData = false
        fetchCategoryList(loadMore = false)
    }

    fun useAvatarFrame(
        item: StoreAvatarFrameBean,
        position: Int
    ) {
        // wasUsing is read before the request, so the local flip after success matches the id that
        // was sent.
        lifecycleScope.launch {
            val wasUsing = item.isUsing
            runCatching {
                // Sends -1 when the frame is already worn, which takes it off; otherwise it sends
                // the frame's own id to wear it.
                RxHttp.postForm("/api/avatarFrame/wear")
                    .addQuery("avatarFrameId", if (wasUsing) -1 else item.avatarFrameId)
                    .toAwaitResponse<Unit>()
                    .await()
            }.onSuccess {
                val adapter = mAdapter
                if (adapter != null) {
                    // Only when a frame is put on: the loop clears the first other row marked as
                    // worn and stops there, so at most one row is cleared.
                    if (!wasUsing) {
                        for (index in 0 until adapter.items.size) {
                            if (adapter.items[index].avatarFrameBean?.isUsing == true) {
                                adapter.items[index].avatarFrameBean?.isUsing = false
                                adapter.notifyItemChanged(index)
                                break
                            }
                        }
                        // EBUpdateMe is posted only when a frame is put on, not when one is taken
                        // off.
                        EventBus.getDefault().post(EBUpdateMe())
                    }

                    // position must be the row's index in adapter.items, since it is used without
                    // a bounds check; the flag flips, so a worn frame becomes unworn and the other
                    // way round.
                    adapter.items[position].avatarFrameBean
                        ?.isUsing = !wasUsing
                    adapter.notifyItemChanged(position)
                }
                selectionHost?.updatePrimaryButtonState()
                loadingDialog.dismiss()
            }.onFailure { error ->
                loadingDialog.dismiss()
                ToastTools.show(error.getMsg())
            }
        }
    }

    /**
     * Here the caller passes the current worn state as isUse: true sends -1 to take the car off,
     * false sends carId and clears the car worn before.
     */
    fun useCar(
        isUse: Boolean,
        item: StoreCarBean,
        position: Int
    ) {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postForm("/api/car/wear")
                    .addQuery("carId", if (isUse) -1 else item.carId)
                    .toAwaitResponse<Unit>()
                    .await()
            }.onSuccess {
                loadingDialog.dismiss()
                val adapter = mAdapter
                if (adapter != null) {
                    if (!isUse) {
                        for (index in 0 until adapter.items.size) {
                            if (adapter.items[index].carBean?.isUsing == true) {
                                adapter.items[index].carBean?.isUsing = false
                                adapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }

                    adapter.items[position].carBean
                        ?.isUsing = !isUse
                    adapter.notifyItemChanged(position)
                }

                selectionHost?.updatePrimaryButtonState()
            }.onFailure { error ->
                loadingDialog.dismiss()
                ToastTools.show(error.getMsg())
            }
        }
    }

    /**
     * Follows the same steps as useCar for entrance effects, reading and writing floatBean on each
     * row.
     */
    fun useFloat(
        isUse: Boolean,
        item: StoreEntranceFloatBean,
        position: Int
    ) {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postForm("/api/entranceEffect/wear")
                    .addQuery("id", if (isUse) -1 else item.id)
                    .toAwaitResponse<Unit>()
                    .await()
            }.onSuccess {
                loadingDialog.dismiss()
                val adapter = mAdapter
                if (adapter != null) {
                    if (!isUse) {
                        for (index in 0 until adapter.items.size) {
                            if (adapter.items[index].floatBean?.isUsing == true) {
                                adapter.items[index].floatBean?.isUsing = false
                                adapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }

                    adapter.items[position].floatBean
                        ?.isUsing = !isUse
                    adapter.notifyItemChanged(position)
                }

                selectionHost?.updatePrimaryButtonState()
            }.onFailure { error ->
                loadingDialog.dismiss()
                ToastTools.show(error.getMsg())
            }
        }
    }

    /**
     * Follows the same steps as useCar for chat bubbles, reading and writing bubbleBean on each
     * row.
     */
    fun useBubble(
        isUse: Boolean,
        item: StoreChatBubbleBean,
        position: Int
    ) {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postForm("/api/chatBubble/wear")
                    .addQuery("id", if (isUse) -1 else item.id)
                    .toAwaitResponse<Unit>()
                    .await()
            }.onSuccess {
                loadingDialog.dismiss()
                val adapter = mAdapter
                if (adapter != null) {
                    if (!isUse) {
                        for (index in 0 until adapter.items.size) {
                            if (adapter.items[index].bubbleBean?.isUsing == true) {
                                adapter.items[index].bubbleBean?.isUsing = false
                                adapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }

                    adapter.items[position].bubbleBean
                        ?.isUsing = !isUse
                    adapter.notifyItemChanged(position)
                }

                selectionHost?.updatePrimaryButtonState()
            }.onFailure { error ->
                loadingDialog.dismiss()
                ToastTools.show(error.getMsg())
            }
        }
    }

    /**
     * Returns null when there is no adapter, nothing is selected, or the selected index is past
     * the end of the list.
     */
    fun getSelectedItem(): StoreProductModel? {
        val adapter = mAdapter ?: return null
        val selectedPosition = adapter.selectedPosition
        return if (selectedPosition == RecyclerView.NO_POSITION) {
            null
        } else {
            adapter.items.getOrNull(selectedPosition)
        }
    }

    /**
     * Each loading branch calls its category's "my" endpoint with pageSize 18, wraps each bean in
     * a StoreProductModel with only the matching field set, and passes the page to submitPage.
     */
    private fun fetchCategoryList(loadMore: Boolean) {
        when (category) {
            StoreProductCategory.AVATAR_FRAME -> {
                if (isLoading) return
                isLoading = true
                // Example: after page 2 has loaded, a load-more asks for page 3, while a refresh
                // always asks for page 1.
                val requestPage = if (loadMore) page + 1 else 1

                lifecycleScope.launch {
                    runCatching {
                        RxHttp.get("/api/avatarFrame/my")
                            .addQuery("page", requestPage)
                            .addQuery("pageSize", 18)
                            .toAwaitResponse<List<StoreAvatarFrameBean>>()
                            .await()
                    }.onSuccess { beans ->
                        submitPage(beans.map { StoreProductModel(0, avatarFrameBean = it) }, requestPage, loadMore)
                    }.onFailure { error ->
                        onPageLoadFailed(error)
                    }
                    // runCatching catches failures, so this line runs after both success and
                    // error. Errors show a message to the user.
                    isLoading = false
                }
            }

            StoreProductCategory.CAR -> {
                if (isLoading) return
                isLoading = true
                val requestPage = if (loadMore) page + 1 else 1

                lifecycleScope.launch {
                    runCatching {
                        RxHttp.get("/api/car/my")
                            .addQuery("page", requestPage)
                            .addQuery("pageSize", 18)
                            .toAwaitResponse<List<StoreCarBean>>()
                            .await()
                    }.onSuccess { beans ->
                        submitPage(beans.map { StoreProductModel(0, carBean = it) }, requestPage, loadMore)
                    }.onFailure { error ->
                        onPageLoadFailed(error)
                    }
                    isLoading = false
                }
            }

            // MEDAL and OTHER load nothing, so the grid and the empty view stay as they are and
            // isLoading is not touched.
            StoreProductCategory.MEDAL, StoreProductCategory.OTHER -> Unit

            StoreProductCategory.ENTRANCE_FLOAT -> {
                if (isLoading) return
                isLoading = true
                val requestPage = if (loadMore) page + 1 else 1

                lifecycleScope.launch {
                    runCatching {
                        RxHttp.get("/api/entranceEffect/my")
                            .addQuery("page", requestPage)
                            .addQuery("pageSize", 18)
                            .toAwaitResponse<List<StoreEntranceFloatBean>>()
                            .await()
                    }.onSuccess { beans ->
                        submitPage(beans.map { StoreProductModel(0, floatBean = it) }, requestPage, loadMore)
                    }.onFailure { error ->
                        onPageLoadFailed(error)
                    }
                    isLoading = false
                }
            }

            StoreProductCategory.BUBBLE -> {
                if (isLoading) return
                isLoading = true
                val requestPage = if (loadMore) page + 1 else 1

                lifecycleScope.launch {
                    runCatching {
                        RxHttp.get("/api/chatBubble/my")
                            .addQuery("page", requestPage)
                            .addQuery("pageSize", 18)
                            .toAwaitResponse<List<StoreChatBubbleBean>>()
                            .await()
                    }.onSuccess { beans ->
                        submitPage(beans.map { StoreProductModel(0, bubbleBean = it) }, requestPage, loadMore)
                    }.onFailure { error ->
                        onPageLoadFailed(error)
                    }
                    isLoading = false
                }
            }
        }
    }

    private fun submitPage(
        products: List<StoreProductModel>,
        requestPage: Int,
        loadMore: Boolean
    ) {
        // A short page ends paging: 18 items means more may follow, 12 means stop. When the last
        // page holds exactly 18, one more request is made, and its shorter or empty result sets
        // the flag.
        if (products.size < 18) {
            isNoMoreData = true
        }
        page = requestPage

        // A load-more appends to the items already shown, while a refresh replaces them.
        val resultList = if (loadMore) {
            (mAdapter?.items ?: emptyList()) + products
        } else {
            products
        }

        mAdapter?.submitList(resultList)
        if (!loadMore) {
            // After a refresh the first item is selected, or nothing when the list is empty, and
            // the host is told so its primary button matches the new selection.
            mAdapter?.setSelectedPosition(if (resultList.isEmpty()) RecyclerView.NO_POSITION else 0)
            selectionHost?.updatePrimaryButtonState()
        }
        // The check uses the whole list, so an empty later page does not show the empty view while
        // earlier items are still listed.
        if (resultList.isEmpty()) {
            vb?.llEmpty.show()
        } else {
            vb?.llEmpty.hide()
        }
    }

    private fun onPageLoadFailed(error: Throwable) {
        // Leaving the screen cancels the request; that is no error to show.
        if (error is CancellationException) return
        ToastTools.show(error.getMsg())
        // The empty view appears only when nothing has been loaded; after a failed load-more the
        // existing items stay on screen.
        if (mAdapter?.items.isNullOrEmpty()) {
            vb?.llEmpty.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        vb = null
    }

    /**
     * Called after the adapter's selection changes, after each successful wear request, and after
     * a refresh resets the selection.
     */
    interface SelectionHost {
        fun updatePrimaryButtonState()
    }

    interface CarAnimationHost {
        /**
         * Receives the car's animationSVGAUrl as it stands, which may be null.
         */
        fun playCarSvga(animationUrl: String?)
    }
}
