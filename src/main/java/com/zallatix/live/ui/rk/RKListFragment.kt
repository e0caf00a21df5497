/*
 * Fetches one ranking from GET /api/rank/stat, using the rank type and date value from this
 * fragment's arguments. It shows the entries in a list, plus a bar with the caller's own entry.
 * onCreateView picks the bar background, sets up the adapter, turns on pull-to-refresh with
 * load-more off, and adds the bottom system-bar inset. It then starts the first request. A
 * pull-to-refresh repeats the request with isRefresh set, so the refresh indicator gets closed
 * afterwards. Requests run in the view lifecycle scope, and every view update goes through the
 * nullable binding.
 */
package com.zallatix.live.ui.rk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentRkListBinding
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.RKDataItem
import com.zallatix.live.dto.RKDataResp
import com.zallatix.live.dto.score
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.common.ext.formatKM
import kotlinx.coroutines.launch

class RKListFragment : Fragment() {

    /**
     * Non-null from onCreateView until onDestroyView; request callbacks only touch views through
     * it.
     */
    private var vb: FragmentRkListBinding? = null
    private var rankType = 1
    private var dateType: String = "1"
    private var rankAdapter: RkListAdapter? = null
    /**
     * These originals are captured before any inset pass, so insets are always added to the base
     * values and never stack. For example, a height of 120 with an inset of 48 gives 168 on every
     * pass, not 216 on the second.
     */
    private var baseRvPaddingBottom = 0
    private var baseMyRankHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankType = arguments?.getInt(ARG_RK_TYPE, 1)
            ?: 1
        // Kept as a string and sent as rankSubType.
        dateType = arguments?.getString(ARG_RK_DATE_TYPE, "1") ?: "1"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentRkListBinding.inflate(inflater, container, false)
        
        // Only rank types 2 to 5 have their own background; any other value, including the default
        // 1, gets bg_my_rank_we.
        vb?.ivRkMyRankBg?.setImageResource(when (rankType) {
            4 -> R.drawable.bg_my_rank_ga
            3 -> R.drawable.bg_my_rank_ro
            5 -> R.drawable.bg_my_rank_lc
            2 -> R.drawable.bg_my_rank_ch
            else -> R.drawable.bg_my_rank_we
        })
        rankAdapter = RkListAdapter(requireContext(), rankType)
        vb?.rvRkList?.layoutManager = LinearLayoutManager(requireContext())
        vb?.rvRkList?.adapter = rankAdapter
        vb?.rslMain?.apply {
            //禁用加载更多
            setEnableLoadMore(false)
            // 设置刷新监听
            setOnRefreshListener {
                // Passing true ensures the refresh indicator is finished whichever way the call
                // ends.
                requestRankData(true)
            }

        }

        vb?.apply {
            baseRvPaddingBottom = rvRkList.paddingBottom
            baseMyRankHeight = flRkMyRank.layoutParams.height
            // 底部系统栏高度叠加到我的排名栏高度和列表底部内边距
            ViewCompat.setOnApplyWindowInsetsListener(clRkContent) { _, insets ->
                val navInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                val params = flRkMyRank.layoutParams
                params.height = baseMyRankHeight + navInset
                flRkMyRank.layoutParams = params
                rvRkList.updatePadding(bottom = baseRvPaddingBottom + navInset)
                insets
            }
            // Forces an inset dispatch so the listener runs even if insets were delivered before
            // it was set.
            ViewCompat.requestApplyInsets(clRkContent)
        }

        // 加载数据
        requestRankData(false)
        
        return vb!!.root
    }

    private fun requestRankData(isRefresh: Boolean) {
        // The view lifecycle scope cancels this coroutine when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val rankCall = RxHttp.get("/api/rank/stat")
                .addQuery("rankType", rankType)
                .addQuery("rankSubType", dateType)
                .toAwaitResponse<RKDataResp>()
            // Anything thrown by await goes to onFailure. On success, entries are re-sorted by
            // score, highest first, then by rank, lowest first, with a missing rank last. For
            // example, entries of 80 with rank 2, 80 with no rank, and 50 with rank 3 appear in
            // that order.
            runCatching { rankCall.await() }
                .onSuccess { data ->
                    val list = (data.list ?: emptyList())
                        .sortedWith(
                            compareByDescending<RKDataItem> { it.score() }
                                .thenBy { it.rank ?: Int.MAX_VALUE }
                        )

                    rankAdapter?.submit(list)
                    vb?.rvRkList?.visibility = View.VISIBLE

                    // When there is no own entry, the bar is hidden, any refresh is closed, and
                    // the rest of the success branch is skipped.
                    val my = data.my ?: run {
                        vb?.flRkMyRank?.visibility = View.GONE
                        if (isRefresh) {
                            vb?.rslMain?.finishRefresh(true)
                        }
                        return@onSuccess
                    }

                    vb?.flRkMyRank?.visibility = View.VISIBLE
                    // A missing own rank is shown as "50+".
                    val myRankText = (my.rank ?: "50+").toString()

                    vb?.apply {
                        tvRkMyRank.text = myRankText

                        // Rank type 3 shows the room ID, room avatar (frame 0) and room title in
                        // place of the badge, gradient nickname and user avatar frame.
                        if (rankType == 3) {
                            pvRkMyBadge.hide()
                            tvRkMyRoomId.show()
                            // A missing room ID is displayed as 0.
                            tvRkMyRoomId.text = "ID: ${my.roomId ?: 0L}"
                            afvRkMyAvatar.setAvatarFrame(my.roomAvatarUrl, 0)
                            tvRkMyNick.text = my.roomTitle ?: ""
                        } else {
                            tvRkMyRoomId.hide()
                            pvRkMyBadge.show()
                            pvRkMyBadge.bind(
                                UserBadgeData(
                                    my.vipLevel,
                                    my.wealthLevel,
                                    my.starLevel,
                                    my.gameLevel
                                )
                            )
                            tvRkMyNick.setVipGradientName(
                                my.nickname ?: "",
                                my.vipLevel
                            )
                            afvRkMyAvatar.setAvatarFrame(
                                my.avatarUrl,
                                my.avatarFrameId
                            )
                        }

                        // A missing score is formatted as 0.
                        tvRkMyPoint.text = (my.score() ?: 0L).formatKM()
                    }

                    // Only refresh-started loads close the indicator, because the initial load
                    // never opened one.
                    if (isRefresh) {
                        vb?.rslMain?.finishRefresh(true)
                    }
                }
                .onFailure {
                    // On failure the list is cleared but kept visible, the own bar is hidden, and
                    // finishRefresh(false) marks the refresh as failed.
                    rankAdapter?.submit(emptyList())
                    vb?.rvRkList?.visibility = View.VISIBLE
                    vb?.flRkMyRank?.visibility = View.GONE
                    if (isRefresh) {
                        vb?.rslMain?.finishRefresh(false)
                    }
                }
        }
    }

    override fun onDestroyView() {
        // The adapter is dropped together with the binding, so later null-checked updates change
        // nothing.
        rankAdapter = null
        vb = null
        super.onDestroyView()
    }
    
    companion object {
        private const val ARG_RK_TYPE = "rk_type"
        /**
         * Must match the key string that RKFragment writes for the date value.
         */
        private const val ARG_RK_DATE_TYPE = "rk_date_type"
    }
}
