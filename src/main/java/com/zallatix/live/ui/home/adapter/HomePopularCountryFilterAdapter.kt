/*
 * Renders country filter chips from CountryFilterItem and highlights the chip at selectedIndex
 * with the selected colour, bold text and the root's selected state. A click reports the tapped
 * position through onSelected. The adapter never changes selectedIndex itself, so the caller must
 * update it and notify the adapter for the highlight to move. The flag slot shows a fixed hot icon
 * for an item without a code, is hidden when the icon is blank, and otherwise loads the icon URL.
 */
package com.zallatix.live.ui.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemHomePopularCountryItemBinding
import com.zallatix.live.common.tools.ImageTools

class HomePopularCountryFilterAdapter(
    val onSelected: (Int) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {
    val items = arrayListOf<CountryFilterItem>()
    /**
     * Starts at 0, so the first chip is highlighted until the caller changes it; an index outside
     * items highlights no chip.
     */
    var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder = holder as CountryVH
        val item = items[position]
        val selected = position == selectedIndex
        holder.vb.tvCountry.text = item.name
        holder.vb.root.isSelected = selected
        holder.vb.tvCountry.setTextColor(
            holder.vb.root.context.getColor(
                if (selected) R.color.color_country_filter_text_selected
                else R.color.color_country_filter_text_unselected
            )
        )
        holder.vb.tvCountry.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // An item without a country code is the "hot" entry
        if (item.code == null) {
            holder.vb.ivCountryFlag.isVisible = true
            holder.vb.ivCountryFlag.setImageResource(R.mipmap.ic_country_hot)
        } else if (item.icon.isNullOrBlank()) {
            holder.vb.ivCountryFlag.isVisible = false
            // Cleared so that a recycled view does not keep a previous item's flag while it is
            // hidden.
            holder.vb.ivCountryFlag.setImageDrawable(null)
        } else {
            holder.vb.ivCountryFlag.isVisible = true
            val context = holder.vb.root.context
            ImageTools.loadImage(context, holder.vb.ivCountryFlag, item.icon, null)
        }
        // The position is captured at bind time, so it stays correct only while the list is
        // rebound after each change.
        holder.vb.root.setOnClickListener { onSelected(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return CountryVH(
            ItemHomePopularCountryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class CountryVH(val vb: ItemHomePopularCountryItemBinding) : ViewHolder(vb.root)
}
