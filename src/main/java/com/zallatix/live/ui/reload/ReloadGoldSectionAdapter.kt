/*
 * Shows each payment channel as a header row with icon, name and optional description, above a
 * nested three-column grid of its products, and passes taps to the two callbacks given at
 * construction. Expansion state lives in expandedPositions, keyed by adapter position. A header
 * tap toggles that set and calls notifyItemChanged, and the rebind that follows reads the set to
 * show or hide the grid and turn the arrow. Sections whose payType is 3 never expand: their grid
 * stays hidden and a header tap goes to onChannelClick instead.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemReloadGoldChannelBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.ext.isRight2Left

class ReloadGoldSectionAdapter(
    val appContext: Context,
    val onProductClick: (ReloadProduct) -> Unit,
    val onChannelClick: (ReloadChannelSection) -> Unit
) : BaseQuickAdapter<ReloadChannelSection, ReloadGoldSectionAdapter.VH>() {

    /**
     * Holds adapter positions, not sections: onBindViewHolder reads it and the header click
     * listener writes it, and only positions in it show their product grid.
     */
    val expandedPositions = mutableSetOf<Int>()

    class VH(
        val binding: ItemReloadGoldChannelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemReloadGoldChannelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ReloadChannelSection?
    ) {
        val section = item ?: return
        val binding = holder.binding
        binding.tvChannelName.text = section.name
        binding.tvChannelDesc.text = section.desc.orEmpty()
        // A null, empty or whitespace-only desc hides the line, so it takes no space.
        binding.tvChannelDesc.visibility = if (section.desc.isNullOrBlank()) View.GONE else View.VISIBLE
        // Only Google Pay sections get a local fallback icon; every other section passes 0.
        val fallbackIconRes = if (section.isGooglePay) R.mipmap.ic_google else 0
        ImageTools.loadImageWithDef(appContext, binding.ivChannelIcon, section.iconUrl, fallbackIconRes, null)

        // Holders are recycled, so the grid's layout manager and adapter are made on the first
        // bind and reused afterwards, and only the product list is resubmitted.
        if (binding.rvChannelProducts.layoutManager == null) {
            binding.rvChannelProducts.layoutManager = GridLayoutManager(appContext, 3)
        }
        val productAdapter = (binding.rvChannelProducts.adapter as? ReloadGoldAdapter)
            ?: ReloadGoldAdapter(appContext).also {
                binding.rvChannelProducts.adapter = it
            }
        productAdapter.submitList(section.products)
        // Replaced on every bind so a product tap reports the tapped product of the section now
        // bound to this holder, not one from an earlier bind.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            section.products.getOrNull(position)?.let(onProductClick)
        }

        val isExpanded = expandedPositions.contains(position)
        // Example: position 2 with payType 1 and expandedPositions {2} shows the grid with the
        // arrow at 180; with payType 3 the grid stays hidden whatever the set holds.
        binding.rvChannelProducts.visibility = if (section.payType == 3 || !isExpanded) View.GONE else View.VISIBLE
        binding.ivDown.rotation = when {
            section.payType == 3 -> if (isRight2Left()) 90f else 270f
            isExpanded -> 180f
            else -> 0f
        }
        binding.llSection.setOnClickListener {
            // Read at tap time rather than using position, which can be stale once items move;
            // NO_POSITION means the holder is being removed or awaits layout, so the tap is
            // ignored.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (section.payType == 3) {
                onChannelClick(section)
                return@setOnClickListener
            }
            if (expandedPositions.contains(adapterPosition)) {
                expandedPositions.remove(adapterPosition)
            } else {
                expandedPositions.add(adapterPosition)
            }
            notifyItemChanged(adapterPosition)
        }
    }
}
