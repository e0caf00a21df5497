/*
 * Renders the country list as rows built in code rather than inflated, each holding a
 * non-interactive checkbox, a flag image and a name. Rows are recycled through the convertView the
 * list passes back, with a ViewHolder kept in the row tag so reuse skips rebuilding the children.
 * Only the row whose position equals selectedIndex shows as checked, so a caller that changes
 * selectedIndex must refresh the list to see the change.
 */
package com.zallatix.live.ui.chatroom

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.CountryRegionResp

class CountryListAdapter(
    context: AudioRoomConfigActivity,
    data: ArrayList<CountryRegionResp>,
    selectedIndex: Int
) : ArrayAdapter<CountryRegionResp>(context, 0, data) {

    var selectedIndex = selectedIndex
    private val density = context.resources.displayMetrics.density

    /**
     * Converts dp to pixels by truncation; at density 2.75, for example, dp(16) is 44 and dp(52)
     * is 143.
     */
    private fun dp(value: Int): Int = (value * density).toInt()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val country = getItem(position)
        val holder: ViewHolder
        val rowView: View

        if (convertView == null) {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    dp(52)
                )
                val pad = dp(16)
                val padV = dp(12)
                setPadding(pad, padV, pad, padV)
            }
            rowView = row

            val checkBox = AppCompatCheckBox(row.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = dp(12)
                }
                // The box takes neither taps nor focus, which leaves row clicks to the list; its
                // state comes only from selectedIndex.
                isClickable = false
                isFocusable = false
            }

            val flagView = ImageView(row.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    dp(28),
                    dp(20)
                ).apply {
                    marginEnd = dp(12)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            val nameView = TextView(row.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setTextColor(0xFF333333.toInt())
                textSize = 15f
            }

            row.addView(checkBox)
            row.addView(flagView)
            row.addView(nameView)

            holder = ViewHolder(check = checkBox, flag = flagView, name = nameView)
            row.tag = holder
        } else {
            rowView = convertView
            // Assumes every recycled row was built by the branch above, since a row with any other
            // tag fails this cast.
            holder = convertView.tag as ViewHolder
        }

        // A missing name falls back to the code, and a missing item or code gives empty text.
        holder.name.text = country?.name ?: country?.code.orEmpty()
        // Set on every bind because a recycled row may still carry another position's checked
        // state; an index outside the list checks no row.
        holder.check.isChecked = position == selectedIndex

        ImageTools.loadImage(context, holder.flag, country?.icon, null)

        return rowView
    }

    data class ViewHolder(
        val check: AppCompatCheckBox,
        val flag: ImageView,
        val name: TextView
    )
}
