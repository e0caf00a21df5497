/*
 * Runs the send-red-packet bottom sheet: it keeps the chosen amount and recipient count, mirrors
 * them onto the option views' selected state, and sends the packet through SubHostService. Call
 * bindListeners once with the inflated binding. It wires the preset options, the custom-count
 * field and the send button, then pushes the stored defaults (50 and 10) onto the views. Later
 * taps go through updateAmountSelection and updateRecipientSelection, which write the fields the
 * send button reads.
 */
package com.zallatix.live.ui.chatroom.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewRedPacketSendPopupBinding
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.service.SubHostService
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.launch

class RedPacketSendPopupView {

    var binding: ViewRedPacketSendPopupBinding? = null
    var dialog: BottomMenu? = null
    var listenersBound = false

    fun bindListeners(bind: ViewRedPacketSendPopupBinding, activity: AudioRoomActivity) {
        // Guard so a second call does not attach another TextWatcher to the custom field.
        if (listenersBound) return
        listenersBound = true

        amountOptions.forEach { option ->
            bind.root.findViewById<View>(option.optionViewId).setOnClickListener {
                updateAmountSelection(bind, option.amount)
            }
        }

        recipientOptions.forEach { option ->
            bind.root.findViewById<View>(option.viewId).setOnClickListener {
                updateRecipientSelection(bind, option.count)
            }
        }

        bind.optionRecipientsCustom.setOnClickListener {
            updateRecipientSelection(bind, null)
        }

        bind.etCustomRecipients.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Text that does not parse as an Int gives null, which the send button rejects.
                // That covers empty text, letters, or a number past Int range; "12" gives 12.
                customRecipientsValue = s?.toString()?.toIntOrNull()
                // Typing switches to custom mode. Clearing the field does not switch back to a
                // preset.
                if (!bind.optionRecipientsCustom.isSelected && !s.isNullOrBlank()) {
                    updateRecipientSelection(bind, null)
                }
            }
        })


        bind.btnSend.setOnClickListener {
            // In custom mode the parsed field value is used. Otherwise the last preset is used,
            // which is still stored even after custom mode was picked.
            val recipientCount = if (bind.optionRecipientsCustom.isSelected) {
                val custom = customRecipientsValue
                if (custom == null) {
                    Toast.makeText(activity, "请输入有效的红包数量", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                custom
            } else {
                selectedRecipients
            }
            sendLuckyBag(recipientCount, activity)
        }
        // Sync the views with the stored state so the defaults appear highlighted on first show.
        updateAmountSelection(bind, selectedAmount)
        updateRecipientSelection(bind, selectedRecipients)
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Runs in the activity's lifecycleScope. On success it closes the sheet; on failure it shows
     * the service's message in a toast and leaves the sheet open.
     */
    private fun sendLuckyBag(recipientCount: Int, activity: AudioRoomActivity) {
        activity.lifecycleScope.launch {
            SubHostService.sendLuckyBack(recipientCount,
                selectedAmount,
                {
                    dismiss()
                }, { _, message ->
                    Toast.makeText(activity, "发送红包失败：$message", Toast.LENGTH_SHORT).show()
                })
        }
    }

    data class LuckyBagAmount(
        val amount: Int,
        @IdRes val optionViewId: Int,
        @IdRes val labelViewId: Int
    )

    data class LuckyBagRecipient(
        val count: Int,
        @IdRes val viewId: Int
    )

    companion object {
        /**
         * Both bounds must be positive and ordered: min 5 and max 200 give "5 - 200". A zero
         * bound, or min 30 with max 10, falls back to "1 - 99".
         */
        fun buildCustomRecipientHint(): String {
            val min = AppConfigManager.luckBagRecipientMin
            val max = AppConfigManager.luckBagRecipientMax
            return if (min > 0 && max > 0 && min <= max) {
                "$min - $max"
            } else {
                "1 - 99"
            }
        }
    }

    /**
     * Each preset pairs an amount with the clickable view that bindListeners and
     * updateAmountSelection look up by id.
     */
    val amountOptionSlots = listOf(
        LuckyBagAmount(20, R.id.optionAmount20, R.id.tvAmount20),
        LuckyBagAmount(50, R.id.optionAmount50, R.id.tvAmount50),
        LuckyBagAmount(100, R.id.optionAmount100, R.id.tvAmount100),
        LuckyBagAmount(500, R.id.optionAmount500, R.id.tvAmount500)
    )

    val recipientOptionSlots = listOf(
        LuckyBagRecipient(5, R.id.optionRecipients5),
        LuckyBagRecipient(10, R.id.optionRecipients10),
        LuckyBagRecipient(20, R.id.optionRecipients20)
    )

    var selectedAmount: Int = 50
    var selectedRecipients: Int = 10
    var customRecipientsValue: Int? = null
    var isCustomRecipientsSelected: Boolean = false


    var amountOptions: List<LuckyBagAmount> = amountOptionSlots

    var recipientOptions: List<LuckyBagRecipient> = recipientOptionSlots

    /**
     * Stores the amount even when no preset matches it. For example, 30 highlights nothing but is
     * still what gets sent.
     */
    fun updateAmountSelection(binding: ViewRedPacketSendPopupBinding, selectedAmount: Int) {
        this.selectedAmount = selectedAmount
        amountOptions.forEach {
            binding.root.findViewById<View>(it.optionViewId).isSelected = (it.amount == selectedAmount)
        }
    }

    /**
     * A null count means custom mode. A non-null count replaces the stored preset and highlights
     * only the view whose count matches.
     */
    fun updateRecipientSelection(binding: ViewRedPacketSendPopupBinding, selectedRecipients: Int?) {
        isCustomRecipientsSelected = selectedRecipients == null
        if (selectedRecipients != null) {
            this.selectedRecipients = selectedRecipients
        }
        recipientOptions.forEach { option ->
            binding.root.findViewById<View>(option.viewId).isSelected =
                selectedRecipients != null && option.count == selectedRecipients && !isCustomRecipientsSelected
        }

        binding.optionRecipientsCustom.isSelected = isCustomRecipientsSelected
        binding.etCustomRecipients.visibility = View.VISIBLE
    }

}
