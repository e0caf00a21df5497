/*
 * Shows each BannerBean as its own list row, and each row hosts a banner carousel holding just
 * that one image. When items is empty and showEmpty is set, a single placeholder row is shown
 * instead. Callers fill items and set showEmpty directly, and neither field refreshes the list, so
 * the caller must notify the adapter after changing them. Tapping a banner hands its jumpUri to
 * JumpManager. A row's carousel is started on bind and stopped when the row is recycled.
 */
package com.zallatix.live.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularBannerBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularEmptyBinding
import com.zallatix.live.dto.BannerBean
import com.zallatix.live.manager.JumpManager
import com.youth.banner.indicator.CircleIndicator

class HomeActivityBannerAdapter : RecyclerView.Adapter<ViewHolder>() {
    val items = arrayListOf<BannerBean>()
    /**
     * Only matters while items is empty; once banners are present it is ignored.
     */
    var showEmpty = false

    // A single empty placeholder (view type 1) is shown when there are no banners
    override fun getItemCount(): Int {
        if (items.isEmpty() && showEmpty) {
            return 1
        }
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with getItemCount: type 1 is returned only in the placeholder state, where
        // the single position is 0.
        if (items.isEmpty() && showEmpty) {
            return 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BannerVH) {
            // Each row wraps only this banner, so three banners give three rows with one carousel
            // page each.
            val b = items[position]
            val data = listOf<BannerBean>(b)
            // A new HomeBannerImageAdapter is built on every bind, so a recycled row shows this
            // position's banner and not the last one it held.
            holder.vb.banner.setAdapter(HomeBannerImageAdapter(data))
                .setOnBannerListener { data, position ->
                    navigate(holder, data as BannerBean)
                }

            // The indicator is configured again on every bind, because the holder may come from
            // recycling.
            holder.vb.banner.setIndicator(CircleIndicator(holder.vb.root.context))
            holder.vb.banner.setIndicatorWidth(
                com.youth.banner.util.BannerUtils.dp2px(8f),
                com.youth.banner.util.BannerUtils.dp2px(8f)
            )
            holder.vb.banner.setIndicatorHeight(com.youth.banner.util.BannerUtils.dp2px(8f))
            holder.vb.banner.setIndicatorGravity(2)
            holder.vb.banner.setIndicatorNormalColorRes(R.color.color_white_30)
            holder.vb.banner.setIndicatorSelectedColorRes(R.color.color_white)
            holder.vb.banner.setIndicatorMargins(
                com.youth.banner.config.IndicatorConfig.Margins(
                    0,
                    0,
                    com.youth.banner.util.BannerUtils.dp2px(12f),
                    com.youth.banner.util.BannerUtils.dp2px(8f)
                )
            )
            // The loop time is set, but auto-loop is turned off right after, so pages change only
            // by swiping.
            holder.vb.banner.setLoopTime(5000L)
            holder.vb.banner.isAutoLoop(false)
            holder.vb.banner.start()
        } else if (holder is EmptyVH) {
            holder.vb.emptyView.setMessage(holder.vb.root.context.getString(R.string.no_data_yet))
            holder.vb.emptyView.setMessageColor(holder.vb.root.context.getColor(R.color.color_white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Type 1 comes only from the placeholder state in getItemViewType; any other type
            // builds a banner row.
            1 -> EmptyVH(
                ItemHomePopularEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> BannerVH(
                ItemHomePopularBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is BannerVH) {
            // Stops the carousel when the row leaves the screen; the next bind calls start()
            // again.
            holder.vb.banner.stop()
        }
        super.onViewRecycled(holder)
    }

    /** Opens the banner's target link. */
    private fun navigate(holder: BannerVH, bean: BannerBean) {
        JumpManager.onJump(holder.vb.root.context, bean.jumpUri)
    }

    class EmptyVH(val vb: ItemHomePopularEmptyBinding) : ViewHolder(vb.root)

    class BannerVH(val vb: ItemHomePopularBannerBinding) : ViewHolder(vb.root)
}
