/*
 * Pages the gift menu by tab, giving each page its own four-column grid backed by a
 * GiftListAdapter. The tab entities are the shared model: a click marks the matching giftId as
 * selected in that tab's subList in place, resubmits copies so the grid redraws, and fires
 * onGiftSelected. The owner can then read the choice through getSelectedGift. Binding a page also
 * preselects its first gift when none is selected and fires onGiftSelected, so the owner hears the
 * callback on every bind as well as on every click.
 */
package com.zallatix.live.ui.chatroom.adapter

import com.zallatix.live.common.ext.dip2px
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutGiftTabListBinding
import com.zallatix.live.dto.GiftMenuEntity
import com.zallatix.live.dto.GiftMenuItem

class GiftMenuPagerAdapter(
    val context: AppCompatActivity,
    val tabs: List<GiftMenuEntity>,
    val onGiftSelected: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class GiftTabViewHolder(
        val binding: LayoutGiftTabListBinding,
        val context: AppCompatActivity,
        val onGiftSelected: (() -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One grid adapter per page holder, reused whenever the holder is rebound to a different
         * tab.
         */
        val giftAdapter = GiftListAdapter(context)

        init {
            binding.apply {
                rvGiftList.apply {
                    layoutManager = GridLayoutManager(this.context, 4)
                    adapter = giftAdapter
                    itemAnimator = null
                    // Guards against stacking a second spacing decoration on the same list.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(GridSpaceDecoration(4f.dip2px()))
                    }
                }
            }
        }

        fun refreshList(list: List<GiftMenuItem>) {
            // Copies are needed because clicks mutate isSelected on the originals; submitting the
            // same instances would make the differ compare each item with itself and skip the
            // redraw.
            val copyList = list.map { it.copy() }
            giftAdapter.submitList(copyList)
        }
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Reads from tabs rather than the grid's copies, so it sees clicks; returns null for an
     * out-of-range page, a null subList or a tab with no selected item.
     */
    fun getSelectedGift(pager: Int): GiftMenuItem? = tabs.getOrNull(pager)?.subList?.firstOrNull { it.isSelected }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as GiftTabViewHolder).apply {
            val entity = tabs[position]
            // Keeps a reference to the entity's own subList, so the selection changes below write
            // straight into tabs.
            val list = entity.subList ?: emptyList()
            val onSelected = onGiftSelected
            val isEmpty = list.isEmpty()
            binding.apply {
                if (isEmpty) {
                    rvGiftList.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    emptyView.setMessage(context.getString(R.string.no_data_yet))
                    emptyView.setMessageColor(ContextCompat.getColor(context, R.color.color_white))
                    // Clears any handler a previous tab left on this reused holder, so taps on an
                    // empty page do nothing.
                    giftAdapter.onGiftClick = null
                    refreshList(emptyList())
                    if (onSelected != null) {
                        onSelected()
                    }
                } else {
                    rvGiftList.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    // Preselect the first gift when none is selected yet
                    if (list.isNotEmpty() && list.none { it.isSelected }) {
                        list[0].isSelected = true
                    }
                    // Example: with A(1), B(2), C(3) and A selected, clicking B leaves only B
                    // selected; every item sharing the clicked giftId would be set.
                    giftAdapter.onGiftClick = { clicked ->
                        list.forEach { it.isSelected = it.giftId == clicked.giftId }
                        refreshList(list)
                        onGiftSelected?.invoke()
                    }
                    refreshList(list)
                    if (onSelected != null) {
                        onSelected()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = LayoutGiftTabListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftTabViewHolder(binding, context, onGiftSelected)
    }
}
