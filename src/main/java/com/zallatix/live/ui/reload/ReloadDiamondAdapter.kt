/*
 * Lists diamond exchange offers, with each row showing the diamond amount and the coin cost. A tap
 * on a row's exchange button passes that offer to the callback given at construction. Rows are
 * inflated by VH's parent constructor and filled in onBindViewHolder.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemReloadDiamondProductBinding
import com.zallatix.live.dto.ExChangeItem

class ReloadDiamondAdapter(
    private val onExchangeClick: (ExChangeItem) -> Unit,
) : BaseQuickAdapter<ExChangeItem, ReloadDiamondAdapter.VH>() {
    class VH(val binding: ItemReloadDiamondProductBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemReloadDiamondProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ExChangeItem?,
    ) {
        // A null item skips the bind and leaves the row's previous content and listener in place.
        val data = item ?: return
        with(holder.binding) {
            tvDiamondAmount.text = "${data.diamond}"
            tvCost.text = "${data.coin}"
            // Exchange is enabled only when both values are present. For example, coin 50 with
            // diamond null leaves the button disabled.
            tvExchange.isEnabled = data.coin != null && data.diamond != null
            // The listener is set again on every bind, so a reused row reports its current offer.
            tvExchange.setOnClickListener {
                onExchangeClick.invoke(data)
            }
        }
    }
}
