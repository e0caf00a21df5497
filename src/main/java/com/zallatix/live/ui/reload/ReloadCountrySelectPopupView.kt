/*
 * Shows a bottom-sheet dialog that lists recharge countries and reports the country the user taps.
 * show fills a CountryAdapter with the list and marks the given code. It then builds a DialogX
 * BottomMenu whose custom layout is bound only when the dialog calls onBind. A row tap first
 * updates the marked code inside the adapter. The show callback then dismisses the dialog, clears
 * the dialog field and passes the row to the caller. Each show call replaces the binding, adapter
 * and dialog fields.
 */
package com.zallatix.live.ui.reload

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogReloadCountrySelectBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemReloadCountryOptionBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.CountryChargeItem

class ReloadCountrySelectPopupView {
    /**
     * This is assigned only inside onBind, so it stays null until the dialog binds its layout.
     */
    var binding: DialogReloadCountrySelectBinding? = null
    var adapter: CountryAdapter? = null
    /**
     * A row pick clears this field, but the close button only dismisses and leaves the reference
     * in place.
     */
    var dialog: BottomMenu? = null

    /**
     * Shows the country list with code marked; a row tap closes the dialog, then hands the row on.
     */
    fun show(list: List<CountryChargeItem>, code: String?, onSelect: (CountryChargeItem) -> Unit) {
        // The field is dismissed and nulled before onSelect runs. A caller that opens a new popup
        // on this instance from onSelect therefore keeps its new dialog reference.
        val countryAdapter = CountryAdapter { item ->
            dialog?.dismiss()
            dialog = null
            onSelect(item)
        }.also {
            // The rows are copied into the adapter's own list, so later changes to the list passed
            // in are not seen.
            it.items.addAll(list)
            // Marking compares each row's countryCode for equality, so a null code marks any rows
            // whose countryCode is also null.
            it.selectedCountryCode = code
        }
        adapter = countryAdapter
        dialog = BottomMenu.build(object : OnBindView<BottomDialog>(R.layout.dialog_reload_country_select) {
            override fun onBind(d: BottomDialog, v: View) {
                val b = DialogReloadCountrySelectBinding.bind(v)
                binding = b
                b.rvCountries.layoutManager = LinearLayoutManager(v.context)
                b.rvCountries.adapter = countryAdapter
                // Closing only dismisses the dialog and never calls onSelect.
                b.ivClose.setOnClickListener { d.dismiss() }
            }
        }).also {
            // BottomMenu lists its menu items under the custom view; with none set it fails on show.
            it.setMenuList(emptyArray<String>())
            it.show()
        }
    }

    /**
     * Renders each country row and keeps track of the marked code, so a tap can restyle the rows
     * before the dialog closes.
     */
    class CountryAdapter(
        private val onClick: (CountryChargeItem) -> Unit,
    ) : RecyclerView.Adapter<CountryAdapter.CountryVH>() {
        val items = arrayListOf<CountryChargeItem>()
        var selectedCountryCode: String? = null

        class CountryVH(
            val binding: ItemReloadCountryOptionBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): CountryVH {
            return CountryVH(
                ItemReloadCountryOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }

        override fun onBindViewHolder(
            holder: CountryVH,
            position: Int,
        ) {
            val item = items[position]
            val selected = item.countryCode == selectedCountryCode

            holder.binding.root.isSelected = selected
            // The country name is shown, falling back to the code when the name is null or blank.
            // For example, name "  " with code "US" shows "US".
            holder.binding.tvCountryCode.text = item.countryName.orEmpty().takeIf { it.isNotBlank() } ?: item.countryCode.orEmpty()
            holder.binding.tvCurrency.text = item.currency.orEmpty()
            // GONE removes the currency view from the layout when the currency is missing or
            // blank.
            holder.binding.tvCurrency.visibility = if (item.currency.isNullOrBlank()) View.GONE else View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the check mark's space in rows that are not marked.
            holder.binding.ivSelected.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            holder.binding.tvCountryCode.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.binding.tvCountryCode.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    if (selected) R.color.color_recharge_country_item_text_selected else R.color.color_recharge_country_item_text_unselected,
                ),
            )
            holder.binding.tvCurrency.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    if (selected) R.color.color_recharge_country_item_text_selected else R.color.color_recharge_country_item_text_unselected,
                ),
            )

            val iconUrl = item.countryUrl
            // Each branch sets both visibility and image, because a reused holder may still carry
            // the previous row's flag.
            if (iconUrl.isNullOrBlank()) {
                holder.binding.ivCountryFlag.visibility = View.GONE
                holder.binding.ivCountryFlag.setImageDrawable(null)
            } else {
                holder.binding.ivCountryFlag.visibility = View.VISIBLE
                ImageTools.loadImage(
                    holder.binding.root.context,
                    holder.binding.ivCountryFlag,
                    item.countryUrl,
                    null,
                )
            }

            // The listener captures this row's item. notifyDataSetChanged rebinds every row, which
            // clears the old mark, and it runs only when the code actually changes.
            holder.binding.root.setOnClickListener {
                if (selectedCountryCode != item.countryCode) {
                    selectedCountryCode = item.countryCode
                    notifyDataSetChanged()
                }
                // onClick still fires when the tapped row was already marked.
                onClick.invoke(item)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
