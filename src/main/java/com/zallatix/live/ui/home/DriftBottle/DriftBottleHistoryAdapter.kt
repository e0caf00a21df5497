/*
 * Shows MyBottleResp entries as rows with a fixed bottle icon, the bottle's text, its formatted
 * creation time and, when showStatus is true, a coloured review status. Rows are inflated from the
 * item binding in onCreateViewHolder and filled in onBindViewHolder, and a tap passes that row's
 * whole MyBottleResp to onItemClick.
 */
package com.zallatix.live.ui.home.DriftBottle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemDriftBottleHistoryBinding
import com.zallatix.live.dto.MyBottleResp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList

class DriftBottleHistoryAdapter(
    val showStatus: Boolean,
    val onItemClick: (MyBottleResp) -> Unit
) : RecyclerView.Adapter<DriftBottleHistoryAdapter.VH>() {

    /**
     * Callers fill this list directly; the adapter never notifies itself, so any change needs a
     * matching notify call from the caller.
     */
    val items = ArrayList<MyBottleResp>()

    class VH(val binding: ItemDriftBottleHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemDriftBottleHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val bottle = item.bottle

        holder.binding.ivBottle.setImageResource(R.mipmap.bottle_send)

        // A null bottle or null content shows empty text.
        holder.binding.tvContent.text = bottle?.content ?: ""

        val timeText = bottle?.createTime?.let {
            // createTime is read as epoch milliseconds; zero or negative values show no time.
            if (it <= 0L) {
                ""
            } else {
                val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                // Formats in the device's time zone with minute precision.
                date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            }
        }
        holder.binding.tvTime.text = timeText ?: ""

        // Both branches set visibility because recycled holders may still carry the previous row's
        // state.
        if (showStatus) {
            holder.binding.tvStatus.visibility = View.VISIBLE
            val context = holder.binding.root.context
            // Statuses 1, 2 and 3 get a label and colour; any other value, including null, shows
            // empty text in color_gift_popup.
            val statusInfo = when (bottle?.status) {
                1 -> R.string.drift_bottle_status_pending to R.color.color_warning_orange
                2 -> R.string.drift_bottle_status_passed to R.color.color_success_green
                3 -> R.string.drift_bottle_status_failed to R.color.color_error_red
                else -> null to R.color.color_gift_popup
            }
            holder.binding.tvStatus.text = statusInfo.first?.let { context.getString(it) } ?: ""
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, statusInfo.second))
        } else {
            holder.binding.tvStatus.visibility = View.GONE
        }

        // The listener is replaced on every bind, so it always captures the item currently shown.
        holder.binding.root.setOnClickListener {
            onItemClick(item)
        }
    }
}
