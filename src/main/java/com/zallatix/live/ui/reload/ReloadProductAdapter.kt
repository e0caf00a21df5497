/*
 * Lists ReloadProduct items in a RecyclerView. Each row is inflated from ItemReloadProductBinding
 * and shows only its coin count, formatted by the format extension on Long.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemReloadProductBinding
import com.zallatix.live.common.ext.format

class ReloadProductAdapter : BaseQuickAdapter<ReloadProduct, ReloadProductAdapter.VH>() {

    class VH(val binding: ItemReloadProductBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemReloadProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Every view type gets the same holder, because viewType is never read.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ReloadProductAdapter.VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ReloadProduct?
    ) {
        // A null item returns before any view is touched, so the row keeps the text it last
        // showed.
        val data = item ?: return
        holder.binding.tvCoinAmount.apply {
            text = data.coins.format()
        }
    }
}
