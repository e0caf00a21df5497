/*
 * Adapter that shows gold recharge products, one row per ReloadProduct. Each row shows the coin
 * amount, formatted into a string resource, and the product's price label. Each holder inflates
 * its own row binding when it is created.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemReloadGoldProductBinding
import com.zallatix.live.common.ext.format

class ReloadGoldAdapter(private val appContext: Context) :
    BaseQuickAdapter<ReloadProduct, ReloadGoldAdapter.VH>() {

    /**
     * The default argument inflates the row layout without attaching it; parent supplies the
     * context and layout params.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemReloadGoldProductBinding = ItemReloadGoldProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ReloadProduct?) {
        // A null item leaves the row's views as they were.
        item ?: return
        holder.binding.apply {
            // Uses the adapter's appContext rather than the holder's context to resolve the
            // string.
            tvCoinAmount.text = appContext.getString(
                R.string.recharge_gold_amount,
                item.coins.format()
            )
            tvPrice.text = item.priceLabel
        }
    }
}
