/*
 * Checks the two amount fields of the transfer dialog when its confirm button is tapped, and
 * passes a valid amount and the dialog to the caller's callback. Each failed check shows a toast
 * and returns. So the callback runs at most once per click, and only for a positive whole amount
 * no larger than the balance in the dialog data.
 */
package com.zallatix.live.ui.chat

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools

class TransferConfirmClickListener(private val amountInput: AppCompatEditText,
                                   private val amountConfirmInput: AppCompatEditText,
                                   private val context: Context,
                                   private val data: TransferPopupView.TransferDialogData,
                                   private val onConfirm: (Long, CustomDialog) -> Unit,
                                   private val dialog:CustomDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        // Trimming first means that entries differing only by surrounding spaces still match, and
        // that blank input counts as empty.
        val amount = amountInput.text?.toString()?.trim().orEmpty()
        val confirmAmount = amountConfirmInput.text?.toString()?.trim().orEmpty()

        // The amount has to be entered twice and both entries must match
        if (amount.isEmpty()||confirmAmount.isEmpty()) {
            ToastTools.show(context.getString(R.string.transfer_enter_amount))
            return
        }
        if(amount!=confirmAmount){
            ToastTools.show(context.getString(R.string.transfer_amount_not_match))
            return
        }
        // toLongOrNull returns null for text outside the Long range, so an oversized number takes
        // the invalid-amount branch instead of throwing.
        val amountLong = amount.toLongOrNull()
        if (amountLong == null || amountLong <= 0L) {
            ToastTools.show(context.getString(R.string.transfer_amount_invalid))
            return
        }
        if (amountLong > data.balance) {
            ToastTools.show(context.getString(R.string.Insufficient_balance_tip))
            return
        }

        // The dialog is not dismissed here; onConfirm receives it and decides when to close it.
        onConfirm(amountLong,dialog)
    }


}
