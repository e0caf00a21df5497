/*
 * Binds gift menu entries into grid cells, showing either a coin price or a backpack count and
 * reflecting each item's selection flag on the cell root. Rows are matched by giftId and redrawn
 * only when an item no longer equals its previous version, so a caller that flips isSelected must
 * submit fresh item copies, as GiftMenuPagerAdapter does, for the change to appear. Clicks are
 * reported through onGiftClick, which the owner sets before submitting a list.
 */
package com.zallatix.live.ui.chatroom.adapter

import com.zallatix.live.common.ext.format
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemGiftMenuBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.GiftMenuItem

class GiftListAdapter(val context: AppCompatActivity) : ListAdapter<GiftMenuItem, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GiftMenuItem>() {
            override fun areItemsTheSame(
                oldItem: GiftMenuItem,
                newItem: GiftMenuItem,
            ): Boolean = oldItem.giftId == newItem.giftId

            override fun areContentsTheSame(
                oldItem: GiftMenuItem,
                newItem: GiftMenuItem,
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Read once per bind, so a new handler only reaches rows bound after it is set, and a null
     * handler makes clicks do nothing.
     */
    var onGiftClick: ((GiftMenuItem) -> Unit)? = null

    class GiftViewHolder(val binding: ItemGiftMenuBinding, val context: AppCompatActivity) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftViewHolder).apply {
            val data = getItem(position)
            val giftClick = onGiftClick
            binding.apply {
                ImageTools.loadImage(context, ivGiftIcon, data.giftUrl, null)
                tvGiftName.text = data.giftName.ifBlank { "-" }
                if (data.isBackpackGift) {
                    // INVISIBLE rather than GONE keeps the price row's space in the layout while
                    // the backpack count is shown.
                    llGiftPrice.visibility = View.INVISIBLE
                    tvBackpackCount.visibility = View.VISIBLE
                    tvBackpackCount.text = data.countNum.format()
                } else {
                    llGiftPrice.visibility = View.VISIBLE
                    tvBackpackCount.visibility = View.GONE
                    tvGiftPrice.text = data.coinPrice.format()
                }
                root.apply {
                    isSelected = data.isSelected
                    // The listener hands back the item instance bound here, which the pager
                    // adapter then matches by giftId.
                    setOnClickListener { giftClick?.invoke(data) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGiftMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding, context)
    }
}
