/*
 * Shows each room seat-layout option as a seat-count label plus a grid preview of seat icons, and
 * passes the tapped item to onSelect. The ListAdapter diffs items by micCount. selectedCount takes
 * precedence over usingCount when deciding which row is highlighted. Changing either field does
 * not notify the adapter, so the caller must trigger a rebind. Every bind clears and rebuilds that
 * row's grid preview.
 */
package com.zallatix.live.ui.chatroom.mode

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomModeBinding

class ChatRoomModeAdapter(
    private val onSelect: (ChatRoomModeItem) -> Unit
) : ListAdapter<ChatRoomModeItem, ChatRoomModeAdapter.VH>(Diff) {

    companion object {
        val Diff = object : DiffUtil.ItemCallback<ChatRoomModeItem>() {
            // Rows are matched only by micCount, so two items with the same count count as the
            // same row; contents are then compared with equals.
            override fun areItemsTheSame(oldItem: ChatRoomModeItem, newItem: ChatRoomModeItem) =
                oldItem.micCount == newItem.micCount
            override fun areContentsTheSame(oldItem: ChatRoomModeItem, newItem: ChatRoomModeItem) =
                oldItem == newItem
        }
    }

    /** 当前选中的麦位数 */
    var selectedCount: Int? = null
    /** 正在使用的麦位数 */
    var usingCount: Int? = null

    class VH(val binding: ItemChatRoomModeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemChatRoomModeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val micCount = item.micCount
        /**
         * When selectedCount is null, usingCount decides: with selectedCount null and usingCount
         * 15, only the 15 row is highlighted. When both are null, no Int equals null, so no row is
         * selected.
         */
        val isSelected = micCount == (selectedCount ?: usingCount)

        with(holder.binding) {
            tvSeatCount.text = root.context.getString(R.string.mic_count_label, micCount)
            root.isSelected = isSelected

            val ctx = root.context

            // For these counts, the first two seats span 5 of the 10 columns, so together they
            // fill the first row. The remaining seats span 2 columns, five per row. For 12, that
            // is two large seats and then 10 seats in two rows.
            if (micCount == 12 || micCount == 17 || micCount == 22) {
                val cellSize = ctx.resources.getDimensionPixelSize(R.dimen.sw_24dp)
                val bossSize = if (micCount == 22) ctx.resources.getDimensionPixelSize(R.dimen.sw_14dp) else ctx.resources.getDimensionPixelSize(R.dimen.sw_18dp)
                val margin = if (micCount == 22) ctx.resources.getDimensionPixelSize(R.dimen.sw_1dp) else ctx.resources.getDimensionPixelSize(R.dimen.sw_2dp)

                // Recycled holders still hold the previous item's icons, so without this clear
                // each rebind would add more seats to the grid.
                glMicPreview.removeAllViews()
                glMicPreview.columnCount = 10
                for (i in 0 until micCount) {
                    val isBoss = i < 2
                    val seat = ImageView(ctx).apply {
                        setImageResource(if (isBoss) R.mipmap.ic_mic_seat_boss else R.mipmap.ic_room_mic_seat)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    val lp = GridLayout.LayoutParams().apply {
                        // The first two seats use the sw_24dp size; all later seats use bossSize.
                        width = if (isBoss) cellSize else bossSize
                        height = if (isBoss) cellSize else bossSize
                        // 老板麦位跨 5 列（半行），普通麦位跨 2 列
                        val span = if (isBoss) 5 else 2
                        columnSpec = GridLayout.spec(GridLayout.UNDEFINED, span)
                        setGravity(Gravity.CENTER)
                        setMargins(margin, margin, margin, margin)
                    }
                    glMicPreview.addView(seat, lp)
                }
            } else {
                val seatSize = when (micCount) {
                    15 -> ctx.resources.getDimensionPixelSize(R.dimen.sw_20dp)
                    20 -> ctx.resources.getDimensionPixelSize(R.dimen.sw_18dp)
                    30 -> ctx.resources.getDimensionPixelSize(R.dimen.sw_14dp)
                    else -> ctx.resources.getDimensionPixelSize(R.dimen.sw_24dp)
                }
                val margin = if (micCount == 30) ctx.resources.getDimensionPixelSize(R.dimen.sw_1dp) else ctx.resources.getDimensionPixelSize(R.dimen.sw_2dp)

                glMicPreview.removeAllViews()
                // This sets the grid shape: 9 seats form 3×3, 30 form 6 columns by 5 rows, and
                // other counts use 5 columns, so 15 gives 3 rows and 20 gives 4.
                glMicPreview.columnCount = when (micCount) {
                    9  -> 3
                    12 -> 4
                    30 -> 6
                    else -> 5
                }
                for (i in 0 until micCount) {
                    val seat = ImageView(ctx).apply {
                        setImageResource(R.mipmap.ic_room_mic_seat)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    val lp = GridLayout.LayoutParams().apply {
                        width = seatSize
                        height = seatSize
                        setMargins(margin, margin, margin, margin)
                    }
                    glMicPreview.addView(seat, lp)
                }
            }

            // The listener is set again on every bind so that a recycled view reports the item it
            // currently shows.
            root.setOnClickListener { onSelect(item) }
        }
    }
}
