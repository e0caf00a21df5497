/*
 * Shows one category of store products in a three-column grid, loads them from the server and lets
 * the user preview animations and buy items. initParams reads the category, and fetchData resets
 * paging before calling fetchCategoryList. fetchCategoryList launches at most one request at a
 * time, guarded by isLoading. Each fetch function maps the response into StoreProductModel items
 * and hands them to submitPage, which replaces or appends the adapter list and updates page and
 * isNoMoreData. Avatar frames and cars load in pages of 18, with a scroll listener asking for the
 * next page; other gifts load as one list. Purchases go through buy, which posts a form request
 * and then refreshes the balance through StoreActivity or reports the error.
 */
package com.zallatix.live.ui.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentStoreCategoryBinding
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.enum_.StoreProductCategory
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.StoreAvatarFrameBean
import com.zallatix.live.dto.StoreCarBean
import com.zallatix.live.dto.StoreOtherGiftBean
import com.zallatix.live.model.StoreProductModel
import com.zallatix.live.net.http.getCode
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.awaitResult

class StoreCategoryFragment : BaseFragment() {

    interface SelectionHost

    interface PurchaseHost

    interface CarAnimationHost

    private var vb: FragmentStoreCategoryBinding? = null

    var mAdapter: StoreProductAdapter? = null

    var selectionHost: SelectionHost? = null
    private var purchaseHost: PurchaseHost? = null
    var carAnimationHost: CarAnimationHost? = null

    private var category: StoreProductCategory = StoreProductCategory.AVATAR_FRAME
    private var page: Int = 1
    private var isLoading: Boolean = false
    private var loadJob: Job? = null
    private var isNoMoreData: Boolean = false


    /**
     * A failed purchase with code 201001 gets a confirm dialog whose action opens the
     * StoreActivity balance selector; any other code toasts the message, and a null message turns
     * into the text "null" through toString.
     */
    private fun showReloadDialog(code: Int, message: String?) {
        when (code) {
            201001 -> {
                val context = requireContext()
                CustomDialog.show(
                    ConfirmDialogOnBind(
                        "", getString(R.string.Insufficient_balance_tip), false,
                        { (activity as? StoreActivity)?.showBalanceSelector() },
                        R.layout.dialog_confirm
                    )
                ).setMaskColor(context.getColor(R.color.color_black_60))
                    .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
            }
            else -> ToastTools.show(message.toString())
        }
    }

    /**
     * A page shorter than the 18 items requested is taken as the last one, which stops the scroll
     * listener. page only moves here, on success, so a failed request is retried with the same
     * page number. Example: a load-more of page 2 that returns 10 items sets isNoMoreData, sets
     * page to 2 and appends the 10 items.
     */
    private fun submitPage(list: ArrayList<StoreProductModel>, requestedPage: Int, loadMore: Boolean) {
        if (list.size < 18) {
            isNoMoreData = true
        }
        page = requestedPage
        if (loadMore) {
            // `+` builds a new list of the old items followed by the new ones, so the adapter
            // receives a fresh list instance.
            mAdapter?.submitList((mAdapter?.items ?: emptyList()) + list)
        } else {
            mAdapter?.submitList(list)
            // A refresh selects the first item, or -1 for an empty list, which getSelectedItem
            // reads as no selection.
            mAdapter?.setSelectedPosition(if (list.isEmpty()) -1 else 0)
            // 自动选中第一个项时，通知 Activity 刷新底部按钮状态
            selectionHost?.let { (it as StoreActivity).updatePrimaryButtonState() }
        }
    }

    override fun fetchData() {
        // A full refresh restarts paging from page 1 and replaces any request still running.
        loadJob?.cancel()
        // Cancelling makes ensureActive in the old job throw before its trailing `also` runs, so
        // isLoading must be cleared here. Otherwise fetchCategoryList would refuse to start the
        // refresh.
        isLoading = false
        page = 1
        isNoMoreData = false
        fetchCategoryList(loadMore = false)
    }

    /**
     * Returns null when there is no adapter yet or the selected position is -1.
     */
    fun getSelectedItem(): StoreProductModel? {
        val adapter = mAdapter ?: return null
        val pos = adapter.selectedPosition
        return if (pos == -1) null else adapter.getItem(pos)
    }

    /**
     * A missing argument falls back to AVATAR_FRAME, while a name that matches no enum constant
     * makes valueOf throw IllegalArgumentException.
     */
    override fun initParams() {
        category = arguments?.getString(ARG_CATEGORY)
            ?.let { StoreProductCategory.valueOf(it) }
            ?: StoreProductCategory.AVATAR_FRAME
    }

    override fun initViews() {
        val binding = vb ?: return
        // Each host role is a safe cast, so an activity that lacks one of the interfaces leaves
        // that host null and its callbacks are skipped.
        selectionHost = activity as? SelectionHost
        purchaseHost = activity as? PurchaseHost
        carAnimationHost = activity as? CarAnimationHost
        // The adapter is kept across view recreation, so loaded items survive when only the view
        // is rebuilt.
        if (mAdapter == null) {
            mAdapter = StoreProductAdapter(requireContext())
        }
        binding.rvCategoryProducts.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
        }
        // 瀑布式内部加载：滚动到底部加载下一页
        binding.rvCategoryProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (positive dy) can page, and nothing happens while a
                // request runs or after the last page.
                if (dy <= 0) return
                if (isLoading || isNoMoreData) return
                val lm = recyclerView.layoutManager as? GridLayoutManager ?: return
                val lastVisible = lm.findLastVisibleItemPosition()
                val total = mAdapter?.itemCount ?: 0
                // Triggers within the last three positions, one grid row. Example: with 36 items,
                // a last visible position of 33 or more requests the next page.
                if (total > 0 && lastVisible >= total - 3) {
                    fetchCategoryList(loadMore = true)
                }
            }
        })
    }

    override fun initActions() {
        // Type 1 frames play their SVGA url with no animation type, and type 2 cars also pass
        // their animationType. Other types and empty or null urls do nothing.
        mAdapter?.addOnItemChildClickListener(R.id.ivPlay) { _, _, position ->
            val item = mAdapter?.getItem(position) ?: return@addOnItemChildClickListener
            when (item.itemType) {
                1 -> {
                    val frame = item.avatarFrameBean ?: return@addOnItemChildClickListener
                    val url = frame.animationSVGAUrl
                    if (!url.isNullOrEmpty()) {
                        VapStickerView.play(requireActivity() as StoreActivity, url, null)
                    }
                }
                2 -> {
                    val car = item.carBean ?: return@addOnItemChildClickListener
                    val url = car.animationSVGAUrl
                    if (!url.isNullOrEmpty()) {
                        VapStickerView.play(requireActivity() as StoreActivity, url, car.animationType)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentStoreCategoryBinding.inflate(inflater, container, false)
        return vb?.root
    }

    /**
     * nextPage is page + 1 for a load-more and 1 for a refresh; for example, once page 2 has
     * loaded, a load-more asks for page 3. OTHER ignores load-more because its list comes in one
     * request.
     */
    private fun fetchCategoryList(loadMore: Boolean) {
        when (category) {
            StoreProductCategory.AVATAR_FRAME -> {
                if (!isLoading) {
                    isLoading = true
                    val nextPage = if (loadMore) page + 1 else 1
                    loadJob = lifecycleScope.launch {
                        fetchAvatarFrameList(nextPage, loadMore)
                    }
                }
            }
            StoreProductCategory.CAR -> {
                if (!isLoading) {
                    isLoading = true
                    val nextPage = if (loadMore) page + 1 else 1
                    loadJob = lifecycleScope.launch {
                        fetchCarList(nextPage, loadMore)
                    }
                }
            }
            StoreProductCategory.OTHER -> {
                if (!isLoading && !loadMore) {
                    isLoading = true
                    loadJob = lifecycleScope.launch {
                        fetchOtherGiftList()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * ensureActive after the response drops the result if a newer fetchData cancelled this job, so
     * stale data cannot replace the list. A failure leaves the list and page as they were, and the
     * trailing `also` clears isLoading in both cases.
     */
    private suspend fun fetchAvatarFrameList(requestPage: Int, loadMore: Boolean) {
        RxHttp.get("/api/avatarFrame/store").apply {
            addQuery("page", requestPage)
            addQuery("pageSize", 18)
        }.toAwaitResponse<List<com.zallatix.live.dto.StoreAvatarFrameBean>>()
            .awaitResult()
            .also { currentCoroutineContext().ensureActive() }
            .onSuccess { list ->
                val models = list.map { StoreProductModel(1, avatarFrameBean = it) }
                submitPage(ArrayList(models), requestPage, loadMore)
            }
            .also { isLoading = false }
    }

    /**
     * Follows the same flow as the avatar frames, but wraps each car in a type 2 model.
     */
    private suspend fun fetchCarList(requestPage: Int, loadMore: Boolean) {
        RxHttp.get("/api/car/store").apply {
            addQuery("page", requestPage)
            addQuery("pageSize", 18)
        }.toAwaitResponse<List<com.zallatix.live.dto.StoreCarBean>>()
            .awaitResult()
            .also { currentCoroutineContext().ensureActive() }
            .onSuccess { list ->
                val models = list.map { StoreProductModel(2, carBean = it) }
                submitPage(ArrayList(models), requestPage, loadMore)
            }
            .also { isLoading = false }
    }

    /**
     * Sends no page query and takes the whole list at once.
     */
    private suspend fun fetchOtherGiftList() {
        RxHttp.get("/api/roomGift/other/list").toAwaitResponse<List<com.zallatix.live.dto.StoreOtherGiftBean>>()
            .awaitResult()
            .also { currentCoroutineContext().ensureActive() }
            .onSuccess { list ->
                val models = list.map { StoreProductModel(3, otherGiftBean = it) }
                submitPage(ArrayList(models), 1, false)
                // Set after submitPage because submitPage only marks the end when fewer than 18
                // items arrive.
                isNoMoreData = true
            }
            .also { isLoading = false }
    }

    /** Confirmed purchase of the item: shows loading, then buys it for 30 days (gifts: one). */
    fun buy(item: Any) {
        // Shown before the request starts; the matching buy function's success or failure branch
        // dismisses it.
        loadingDialog.show()
        lifecycleScope.launch {
            // Picks the purchase request by the runtime type of the item.
            when (item) {
                is StoreAvatarFrameBean -> buyAvatarFrame(item)
                is StoreCarBean -> buyCar(item)
                is StoreOtherGiftBean -> buyOtherGift(item)
            }
        }
    }

    /**
     * isUsing is sent as 1 when the frame is not currently in use and as 0 otherwise. On success,
     * EBUpdateMe is posted so subscribers can refresh user data, and then StoreActivity fetches
     * the balance.
     */
    private suspend fun buyAvatarFrame(item: com.zallatix.live.dto.StoreAvatarFrameBean) {
        RxHttp.postForm("/api/avatarFrame/buy").apply {
            addQuery("buyDays", 30)
            addQuery("avatarFrameId", item.avatarFrameId)
            addQuery("isUsing", if (!item.isUsing) 1 else 0)
        }.toAwaitResponse<Any>()
            .awaitResult()
            .onSuccess {
                loadingDialog.dismiss()
                ToastTools.show(getString(R.string.buy_successful))
                EventBus.getDefault().post(EBUpdateMe())
                purchaseHost?.let { (it as StoreActivity).fetchBalance() }
            }
            .onFailure {
                loadingDialog.dismiss()
                showReloadDialog(it.getCode(), it.message)
            }
    }

    /**
     * Buys a car for 30 days; unlike the avatar-frame purchase, success posts no EBUpdateMe.
     */
    private suspend fun buyCar(item: com.zallatix.live.dto.StoreCarBean) {
        RxHttp.postForm("/api/car/buy").apply {
            addQuery("buyDays", 30)
            addQuery("carId", item.carId)
        }.toAwaitResponse<Any>()
            .awaitResult()
            .onSuccess {
                loadingDialog.dismiss()
                ToastTools.show(getString(R.string.buy_successful))
                purchaseHost?.let { (it as StoreActivity).fetchBalance() }
            }
            .onFailure {
                loadingDialog.dismiss()
                showReloadDialog(it.getCode(), it.message)
            }
    }

    /**
     * Buys a count of one gift and sends no day count.
     */
    private suspend fun buyOtherGift(item: com.zallatix.live.dto.StoreOtherGiftBean) {
        RxHttp.postForm("/api/roomGift/buy").apply {
            addQuery("giftId", item.giftId)
            addQuery("countNum", 1)
        }.toAwaitResponse<Any>()
            .awaitResult()
            .onSuccess {
                loadingDialog.dismiss()
                ToastTools.show(getString(R.string.buy_successful))
                purchaseHost?.let { (it as StoreActivity).fetchBalance() }
            }
            .onFailure {
                loadingDialog.dismiss()
                showReloadDialog(it.getCode(), it.message)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; initViews returns early while the
        // binding is null.
        vb = null
    }

    companion object {
        /**
         * Key under which initParams reads the category's enum name.
         */
        private const val ARG_CATEGORY = "arg_category"
    }
}
